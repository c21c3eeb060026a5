/*
 * Holds one neighbor-cell entry of a 0xB192 packet: the physical cell ID, a frequency offset, and
 * instantaneous RSRP, RSRQ and RSSI. Each measurement appears three times, as a combined value and
 * as separate Rx0 and Rx1 receive-path values. All fields are set and read through accessors, and
 * nothing here computes or checks them. toString renders the entry as a block of CRLF-terminated
 * lines, which Lte0xb192Message.toString appends one after another under its count line.
 */
package io.telvelia.LteMessage;

public class Lte0xb192NcellMeasRsp
{
	private short pci;

	/**
	 * This is a signed short, so the offset can be negative, and it is printed as a plain integer
	 * with no unit.
	 */
	private short FrequencyOffset;

	private float InstRsrp;

	private float InstRsrpRx0;

	private float InstRsrpRx1;

	private float InstRsrq;

	private float InstRsrqRx0;

	private float InstRsrqRx1;

	private float InstRssi;

	private float InstRssiRx0;

	private float InstRssiRx1;

	/**
	 * Each entry prints as a header line, then the Object text, then eleven labeled lines.
	 * Two-decimal formatting turns -101.376 into "RSRP:-101.38dBm".
	 */
	@Override
	public String toString()
	{

		StringBuilder sb = new StringBuilder();

		sb.append("0x192 NCell Meas Rsp\r\n");
		// The class extends only Object, so this appends the class name and hash code, not message
		// header fields.
		sb.append(super.toString());

		sb.append(String.format("pci:%d\r\n", pci));
		sb.append(String.format("FrequencyOffset:%d\r\n", FrequencyOffset));
		sb.append(String.format("RSRP:%.2fdBm\r\n", InstRsrp));
		sb.append(String.format("RSRP Rx0:%.2fdBm\r\n", InstRsrpRx0));
		sb.append(String.format("RSRP Rx1:%.2fdBm\r\n", InstRsrpRx1));
		sb.append(String.format("RSRQ:%.2fdBm\r\n", InstRsrq));
		sb.append(String.format("RSRQ Rx0:%.2fdBm\r\n", InstRsrqRx0));
		sb.append(String.format("RSRQ Rx1:%.2fdBm\r\n", InstRsrqRx1));
		sb.append(String.format("RSSI:%.2fdBm\r\n", InstRssi));
		sb.append(String.format("RSSI Rx0:%.2fdBm\r\n", InstRssiRx0));
		sb.append(String.format("RSSI Rx1:%.2fdBm\r\n", InstRssiRx1));

		return sb.toString();
	}

	public short getPci()
	{
		return pci;
	}

	public void setPci(short pci)
	{
		this.pci = pci;
	}

	public short getFrequencyOffset()
	{
		return FrequencyOffset;
	}

	public void setFrequencyOffset(short frequencyOffset)
	{
		FrequencyOffset = frequencyOffset;
	}

	public float getInstRsrp()
	{
		return InstRsrp;
	}

	public void setInstRsrp(float instRsrp)
	{
		InstRsrp = instRsrp;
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

	public float getInstRsrq()
	{
		return InstRsrq;
	}

	public void setInstRsrq(float instRsrq)
	{
		InstRsrq = instRsrq;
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

	public float getInstRssi()
	{
		return InstRssi;
	}

	public void setInstRssi(float instRssi)
	{
		InstRssi = instRssi;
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
}
