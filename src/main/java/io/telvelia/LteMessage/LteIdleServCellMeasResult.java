/*
 * Holds one serving-cell measurement record as carried inside a 0xB193 packet. It has frequency,
 * cell ID, frame and timing fields, per-receive-path and combined RSRP, RSRQ and RSSI, per-path
 * SINR, a growable list of extra short values, and a residual frequency error. Lte0xb193Message
 * filters these records by getPci and averages the Rx0/Rx1 RSRP, RSRQ and SINR getters and the
 * combined getInstRssi. toString renders the whole record as one tab-separated line ending in
 * CRLF.
 */
package io.telvelia.LteMessage;

import java.util.ArrayList;
import java.util.List;

public class LteIdleServCellMeasResult
{
	/**
	 * This is an int here, while Lte0xb192Message keeps its EARFCN as a short.
	 */
	private int eArfcn;

	private short pci;

	/**
	 * This field is stored and printed like the others, but nothing in these classes reads it for
	 * any computation.
	 */
	private int pad;

	private short Sfn;

	private int CellTiming0;

	private int CellTiming1;

	private short Sfn0;

	private short Sfn1;

	/**
	 * The averaging in Lte0xb193Message only uses this pair of paths when both are negative, and
	 * then takes the larger of the two.
	 */
	private float InstRsrpRx0;

	private float InstRsrpRx1;

	private float InstRsrqRx0;

	private float InstRsrqRx1;

	private float InstRssiRx0;

	private float InstRssiRx1;

	/**
	 * SINR is kept only per path, with no combined field. Lte0xb193Message counts a record only
	 * when both paths are below 30.
	 */
	private float SinrRx0;

	private float SinrRx1;

	private float InstRsrp;

	private float InstRsrq;

	/**
	 * This combined value, not the Rx0/Rx1 pair, is what Lte0xb193Message.GetRSSI averages,
	 * keeping only readings in [-140, 0).
	 */
	private float InstRssi;

	/**
	 * The list starts empty, so it is never null. Values are appended in call order by
	 * AddQualcommPro and may repeat.
	 */
	private ArrayList<Short> qualcommPro = new ArrayList<>();

	private short residualFreqError;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		// Fields are tab-separated on a single line. This lets Lte0xb193Message.toString list each
		// record on its own line rather than as a multi-line block.
		sb.append("LteIdleServCellMeasResult\t");

		sb.append(String.format("eArfcn:%d\t", eArfcn));
		sb.append(String.format("pci:%d\t", pci));
		sb.append(String.format("pad:%d\t", pad));
		sb.append(String.format("Sfn:%d\t", Sfn));
		sb.append(String.format("CellTiming0:%d\t", CellTiming0));
		sb.append(String.format("CellTiming1:%d\t", CellTiming1));
		sb.append(String.format("Sfn0:%d\t", Sfn0));
		sb.append(String.format("Sfn1:%d\t", Sfn1));
		sb.append(String.format("InstRsrpRx0:%.2fdBm\t", InstRsrpRx0));
		sb.append(String.format("InstRsrpRx1:%.2fdBm\t", InstRsrpRx1));
		sb.append(String.format("InstRsrqRx0:%.2fdB\t", InstRsrqRx0));
		sb.append(String.format("InstRsrqRx1:%.2fdB\t", InstRsrqRx1));
		sb.append(String.format("InstRssiRx0:%.2fdBm\t", InstRssiRx0));
		sb.append(String.format("InstRssiRx1:%.2fdBm\t", InstRssiRx1));
		sb.append(String.format("SinrRx0:%.2fdB\t", SinrRx0));
		sb.append(String.format("SinrRx1:%.2fdB\t", SinrRx1));
		sb.append(String.format("InstRsrp:%.2fdBm\t", InstRsrp));
		sb.append(String.format("InstRsrq:%.2fdB\t", InstRsrq));
		sb.append(String.format("InstRssi:%.2fdBm\t", InstRssi));

		// Each list element is printed with its own "qualcommPro:" label. Two elements 3 and 7
		// print as "qualcommPro:3\tqualcommPro:7\t", and an empty list prints nothing.
		for (short v : qualcommPro)
		{
			sb.append(String.format("qualcommPro:%d\t", v));
		}

		// This is the last field and the only one ending in CRLF, so it closes the record's line.
		// A field appended after it would land on the next record's line.
		sb.append(String.format("residualFreqError:%d\r\n", residualFreqError));

		return sb.toString();
	}

	public int geteArfcn()
	{
		return eArfcn;
	}

	public void seteArfcn(int eArfcn)
	{
		this.eArfcn = eArfcn;
	}

	public short getPci()
	{
		return pci;
	}

	public void setPci(short pci)
	{
		this.pci = pci;
	}

	public int getPad()
	{
		return pad;
	}

	public void setPad(int pad)
	{
		this.pad = pad;
	}

	public short getSfn()
	{
		return Sfn;
	}

	public void setSfn(short sfn)
	{
		Sfn = sfn;
	}

	public int getCellTiming0()
	{
		return CellTiming0;
	}

	public void setCellTiming0(int cellTiming0)
	{
		CellTiming0 = cellTiming0;
	}

	public int getCellTiming1()
	{
		return CellTiming1;
	}

	public void setCellTiming1(int cellTiming1)
	{
		CellTiming1 = cellTiming1;
	}

	public short getSfn0()
	{
		return Sfn0;
	}

	public void setSfn0(short sfn0)
	{
		Sfn0 = sfn0;
	}

	public short getSfn1()
	{
		return Sfn1;
	}

	public void setSfn1(short sfn1)
	{
		Sfn1 = sfn1;
	}

	public float getInstRsrpRx0()
	{
		return InstRsrpRx0;
	}

	public void setInstRsrpRx0(float instRsrpRx0)
	{
		InstRsrpRx0 = instRsrpRx0;
	}

	public float getInstRsrpRx1()
	{
		return InstRsrpRx1;
	}

	public void setInstRsrpRx1(float instRsrpRx1)
	{
		InstRsrpRx1 = instRsrpRx1;
	}

	public float getInstRsrqRx0()
	{
		return InstRsrqRx0;
	}

	public void setInstRsrqRx0(float instRsrqRx0)
	{
		InstRsrqRx0 = instRsrqRx0;
	}

	public float getInstRsrqRx1()
	{
		return InstRsrqRx1;
	}

	public void setInstRsrqRx1(float instRsrqRx1)
	{
		InstRsrqRx1 = instRsrqRx1;
	}

	public float getInstRssiRx0()
	{
		return InstRssiRx0;
	}

	public void setInstRssiRx0(float instRssiRx0)
	{
		InstRssiRx0 = instRssiRx0;
	}

	public float getInstRssiRx1()
	{
		return InstRssiRx1;
	}

	public void setInstRssiRx1(float instRssiRx1)
	{
		InstRssiRx1 = instRssiRx1;
	}

	public float getSinrRx0()
	{
		return SinrRx0;
	}

	public void setSinrRx0(float sinrRx0)
	{
		SinrRx0 = sinrRx0;
	}

	public float getSinrRx1()
	{
		return SinrRx1;
	}

	public void setSinrRx1(float sinrRx1)
	{
		SinrRx1 = sinrRx1;
	}

	public float getInstRsrp()
	{
		return InstRsrp;
	}

	public void setInstRsrp(float instRsrp)
	{
		InstRsrp = instRsrp;
	}

	public float getInstRsrq()
	{
		return InstRsrq;
	}

	public void setInstRsrq(float instRsrq)
	{
		InstRsrq = instRsrq;
	}

	public float getInstRssi()
	{
		return InstRssi;
	}

	public void setInstRssi(float instRssi)
	{
		InstRssi = instRssi;
	}

	/**
	 * This returns the live list rather than a copy, so changes a caller makes show up in
	 * toString.
	 */
	public List<Short> getQualcommPro()
	{
		return qualcommPro;
	}

	/**
	 * Each call appends one value, and duplicates are kept, so calling this twice with 5 prints
	 * two "qualcommPro:5" entries.
	 */
	public void AddQualcommPro(short qualcommPro)
	{
		this.qualcommPro.add(qualcommPro);
	}

	public short getResidualFreqError()
	{
		return residualFreqError;
	}

	public void setResidualFreqError(short residualFreqError)
	{
		this.residualFreqError = residualFreqError;
	}
}
