/*
 * Holds the decoded fields of one 0xB17F serving-cell measurement packet as plain values.
 * Something outside this class fills them through the setters, and they are read back through the
 * getters or rendered by toString. The constructor stamps the packet type and network on the
 * Message base. toString prints a title, then the base class text, then one CRLF-terminated
 * "name:value" line per field, with units added only in the format strings. setMeasRules must be
 * called before toString, because toString reads measRules.getName().
 */
package io.telvelia.LteMessage;

import io.telvelia.Enumeration.LTE_SCELL_MEAS_RULES;
import io.telvelia.Message;

/***
 * 
 * LTE ML1 Serving Cell Measurements And Evaluations
 *
 */
public class Lte0xb17fMessage extends Message
{

	private int EARFCN;

	private short pci;

	private byte servlayer_priority;

	/**
	 * Like every float field here, it is printed with two decimals, so a stored -95.4567 shows as
	 * "ms_rsrp:-95.46dBm".
	 */
	private float ms_rsrp;

	private float avg_rsrp;

	private float ms_rsrq;

	private float avg_rsrq;

	private float msrssi;

	private float qrxlevmin;

	/**
	 * Java bytes are signed, so this and the other byte fields hold and print values from -128 to
	 * 127. A raw value above 127 given to the setter will already be negative.
	 */
	private byte pMax;

	private byte maxUetxpower;

	private byte Srxlev;

	private byte consecDrxcycl;

	/**
	 * This is a short, unlike the byte sNonintrasear, so it can hold values outside the byte range
	 * -128 to 127.
	 */
	private short sintrasearch;

	private byte sNonintrasear;

	private byte lMeasureUpdate;

	/**
	 * This field is null until setMeasRules runs. It holds the enum constant, not the raw int code
	 * given to the setter.
	 */
	private LTE_SCELL_MEAS_RULES measRules;

	private byte Qqualmin;

	private byte Squal;

	private byte IntraSearch;

	private byte NoIntraSearch;

	/**
	 * Fixes the packet type to 0xB17F, matching the class name. It also sets the network to
	 * NETWORK_LTE, the same value the other LTE messages in this package set.
	 */
	public Lte0xb17fMessage()
	{

		setType(MESSAGE_0XB17F);
		setNetwork(NETWORK_LTE);

	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("LTE ML1 Serving Cell Measurements And Evaluation\r\n");
		// The base Message text sits between the title line and the field lines, so any header the
		// base class prints comes before the first field.
		sb.append(super.toString());
		sb.append(String.format("EARFCN:%d\r\n", EARFCN));
		sb.append(String.format("pci:%d\r\n", pci));
		sb.append(String.format("servlayer_priority:%d\r\n", servlayer_priority));
		sb.append(String.format("ms_rsrp:%.2fdBm\r\n", ms_rsrp));
		sb.append(String.format("avg_rsrp:%.2fdBm\r\n", avg_rsrp));
		sb.append(String.format("ms_rsrq:%.2fdB\r\n", ms_rsrq));
		sb.append(String.format("avg_rsrq:%.2fdB\r\n", avg_rsrq));
		sb.append(String.format("msrssi:%.2fdBm\r\n", msrssi));
		sb.append(String.format("qrxlevmin:%.2fdB\r\n", qrxlevmin));
		sb.append(String.format("pMax:%ddBm\r\n", pMax));
		sb.append(String.format("maxUetxpower:%ddBm\r\n", maxUetxpower));
		sb.append(String.format("Srxlev:%ddB\r\n", Srxlev));
		sb.append(String.format("consecDrxcycl:%d\r\n", consecDrxcycl));
		sb.append(String.format("sintrasearch:%d\r\n", sintrasearch));
		sb.append(String.format("sNonintrasear:%d\r\n", sNonintrasear));
		sb.append(String.format("lMeasureUpdate:%d\r\n", lMeasureUpdate));
		// getName() is called on the enum directly, so a message whose measRules was never set
		// throws NullPointerException here instead of printing a line.
		sb.append(String.format("measRules:%s\r\n", measRules.getName()));
		sb.append(String.format("Qqualmin:%ddB\r\n", Qqualmin));
		sb.append(String.format("Squal:%ddB\r\n", Squal));
		sb.append(String.format("IntraSearch:%d\r\n", IntraSearch));
		sb.append(String.format("NoIntraSearch:%d\r\n", NoIntraSearch));

		return sb.toString();
	}

	public int getEARFCN()
	{
		return EARFCN;
	}

	public void setEARFCN(int eARFCN)
	{
		EARFCN = eARFCN;
	}

	public short getPci()
	{
		return pci;
	}

	public void setPci(short pci)
	{
		this.pci = pci;
	}

	public byte getServlayer_priority()
	{
		return servlayer_priority;
	}

	public void setServlayer_priority(byte servlayer_priority)
	{
		this.servlayer_priority = servlayer_priority;
	}

	public float getMs_rsrp()
	{
		return ms_rsrp;
	}

	public void setMs_rsrp(float ms_rsrp)
	{
		this.ms_rsrp = ms_rsrp;
	}

	public float getAvg_rsrp()
	{
		return avg_rsrp;
	}

	public void setAvg_rsrp(float avg_rsrp)
	{
		this.avg_rsrp = avg_rsrp;
	}

	public float getMs_rsrq()
	{
		return ms_rsrq;
	}

	public void setMs_rsrq(float ms_rsrq)
	{
		this.ms_rsrq = ms_rsrq;
	}

	public float getAvg_rsrq()
	{
		return avg_rsrq;
	}

	public void setAvg_rsrq(float avg_rsrq)
	{
		this.avg_rsrq = avg_rsrq;
	}

	public float getMsrssi()
	{
		return msrssi;
	}

	public void setMsrssi(float msrssi)
	{
		this.msrssi = msrssi;
	}

	public float getQrxlevmin()
	{
		return qrxlevmin;
	}

	public void setQrxlevmin(float qrxlevmin)
	{
		this.qrxlevmin = qrxlevmin;
	}

	public byte getpMax()
	{
		return pMax;
	}

	public void setpMax(byte pMax)
	{
		this.pMax = pMax;
	}

	public byte getMaxUetxpower()
	{
		return maxUetxpower;
	}

	public void setMaxUetxpower(byte maxUetxpower)
	{
		this.maxUetxpower = maxUetxpower;
	}

	public byte getSrxlev()
	{
		return Srxlev;
	}

	public void setSrxlev(byte srxlev)
	{
		Srxlev = srxlev;
	}

	public byte getConsecDrxcycl()
	{
		return consecDrxcycl;
	}

	public void setConsecDrxcycl(byte consecDrxcycl)
	{
		this.consecDrxcycl = consecDrxcycl;
	}

	public short getSintrasearch()
	{
		return sintrasearch;
	}

	public void setSintrasearch(short sintrasearch)
	{
		this.sintrasearch = sintrasearch;
	}

	public byte getsNonintrasear()
	{
		return sNonintrasear;
	}

	public void setsNonintrasear(byte sNonintrasear)
	{
		this.sNonintrasear = sNonintrasear;
	}

	public byte getlMeasureUpdate()
	{
		return lMeasureUpdate;
	}

	public void setlMeasureUpdate(byte lMeasureUpdate)
	{
		this.lMeasureUpdate = lMeasureUpdate;
	}

	public LTE_SCELL_MEAS_RULES getMeasRules()
	{
		return measRules;
	}

	/**
	 * This setter takes the raw integer code and stores the constant that
	 * LTE_SCELL_MEAS_RULES.valueOf maps it to. getMeasRules returns that constant, not the int.
	 */
	public void setMeasRules(int measRules)
	{
		this.measRules = LTE_SCELL_MEAS_RULES.valueOf(measRules);
	}

	public byte getQqualmin()
	{
		return Qqualmin;
	}

	public void setQqualmin(byte qqualmin)
	{
		Qqualmin = qqualmin;
	}

	public byte getSqual()
	{
		return Squal;
	}

	public void setSqual(byte squal)
	{
		Squal = squal;
	}

	public byte getIntraSearch()
	{
		return IntraSearch;
	}

	public void setIntraSearch(byte intraSearch)
	{
		IntraSearch = intraSearch;
	}

	public byte getNoIntraSearch()
	{
		return NoIntraSearch;
	}

	public void setNoIntraSearch(byte noIntraSearch)
	{
		NoIntraSearch = noIntraSearch;
	}
}
