/*
 * Holds one 0xB192 idle neighbor-cell measurement packet. It keeps an EARFCN, a duplex mode and an
 * ordered list of per-cell Lte0xb192NcellMeasRsp entries that callers append with addNcell.
 * toString prints the title, the base Message text, the entry count, and then each entry's own
 * text in insertion order.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

/***
 * 0xB192 LTE ML1 Idle Neighbor Cell Measurement Request/Response
 *
 */
public class Lte0xb192Message extends Message
{
	/**
	 * Neither this field nor DuplexMode is printed by toString. They are only reachable through
	 * their getters.
	 */
	private short eArfcn;

	private char DuplexMode;

	/**
	 * The list starts empty in the constructor, so it is never null. A packet without neighbor
	 * cells prints "Ncell num:0" and nothing after it.
	 */
	private ArrayList<Lte0xb192NcellMeasRsp> Ncells;

	public Lte0xb192Message()
	{

		setType(MESSAGE_OXB192);
		setNetwork(NETWORK_LTE);

		Ncells = new ArrayList<Lte0xb192NcellMeasRsp>();

	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("LTE ML1 Idle Neighbor Cell Meas Request/Response\r\n");

		sb.append(super.toString());

		sb.append(String.format("Ncell num:%d\r\n", Ncells.size()));

		for (Lte0xb192NcellMeasRsp ncell : Ncells)
		{
			sb.append(ncell.toString());
		}

		return sb.toString();
	}

	public short geteArfcn()
	{
		return eArfcn;
	}

	public void seteArfcn(short eArfcn)
	{
		this.eArfcn = eArfcn;
	}

	public char getDuplexMode()
	{
		return DuplexMode;
	}

	public void setDuplexMode(char duplexMode)
	{
		DuplexMode = duplexMode;
	}

	/**
	 * This returns the live backing list, so a caller that adds to it or removes from it changes
	 * what toString prints.
	 */
	public List<Lte0xb192NcellMeasRsp> getNcells()
	{
		return Ncells;
	}

	public void addNcell(Lte0xb192NcellMeasRsp ncell)
	{
		this.Ncells.add(ncell);
	}
}
