/*
 * Holds a 0xB193 serving-cell measurement packet as an ordered list of LteIdleServCellMeasResult
 * records added through addSubPkt. toString prints the title, the base Message text, the record
 * count and each record. The four Get methods scan the same list for records with a given PCI,
 * skip readings outside fixed bounds, and average the rest. Each returns null instead of a number
 * when no record matches.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

/***
 * 0xB193 LTE ML1 Serving Cell Measurement Result
 *
 */
public class Lte0xb193Message extends Message
{

	/**
	 * Created empty in the constructor and only ever appended to, so record order follows the
	 * calls to addSubPkt.
	 */
	private ArrayList<LteIdleServCellMeasResult> subPkts;

	public Lte0xb193Message()
	{
		setType(MESSAGE_OXB193);
		setNetwork(NETWORK_LTE);

		subPkts = new ArrayList<LteIdleServCellMeasResult>();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("LTE ML1 Serving Cell Measurement Result\r\n");
		sb.append(super.toString());
		sb.append(String.format("SubPktsNum:%d\r\n", subPkts.size()));
		for (LteIdleServCellMeasResult rcd : subPkts)
		{
			sb.append(rcd.toString());
		}

		return sb.toString();
	}

	public void addSubPkt(LteIdleServCellMeasResult subPkt)
	{
		subPkts.add(subPkt);
	}

	/**
	 * This returns the live list, and it is the same list that the Get methods average over.
	 */
	public List<LteIdleServCellMeasResult> getSubPkts()
	{
		return subPkts;
	}

	/***
	 * 获取某个pci的rsrp：每条记录取两路中的最大值，再求平均
	 */
	public Float GetRSRP(short pci)
	{
		float rsrp = 0;
		int cnt = 0;
		for (LteIdleServCellMeasResult meas : subPkts)
		{
			if (meas.getPci() != pci)
			{
				continue;
			}

			// Only records with both receive paths negative are counted. For records (-95, -98)
			// and (-100, -97), the maxima are -95 and -97, which average to -96. A record with
			// either path at 0 or above is skipped entirely.
			if (meas.getInstRsrpRx0() < 0 && meas.getInstRsrpRx1() < 0)
			{
				rsrp += meas.getInstRsrpRx0() > meas.getInstRsrpRx1() ? meas.getInstRsrpRx0() : meas.getInstRsrpRx1();
				cnt++;
			}

		}

		// The count check keeps 0/0 from producing NaN. A PCI with no usable record yields null,
		// so callers must check for null before unboxing.
		if (cnt > 0)
		{
			return rsrp / cnt;
		}

		return null;
	}

	/***
	 * 获取某个pci的rsrq：每条记录取两路中的最大值，再求平均
	 */
	public Float GetRSRQ(short pci)
	{
		float rsrq = 0;
		int cnt = 0;
		for (LteIdleServCellMeasResult meas : subPkts)
		{
			if (meas.getPci() != pci)
			{
				continue;
			}

			// This uses the same rule as the RSRP case: a record counts only if both RSRQ paths
			// are below 0, and then the larger of the two is added.
			if (meas.getInstRsrqRx0() < 0 && meas.getInstRsrqRx1() < 0)
			{
				rsrq += meas.getInstRsrqRx0() > meas.getInstRsrqRx1() ? meas.getInstRsrqRx0() : meas.getInstRsrqRx1();
				cnt++;
			}
		}

		if (cnt > 0)
		{
			return rsrq / cnt;
		}

		return null;
	}

	/***
	 * 获取某个PCI的rssi平均值，只统计[-140, 0)范围内的值
	 */
	public Float GetRSSI(short pci)
	{
		float rssi = 0;
		int cnt = 0;

		for (LteIdleServCellMeasResult meas : subPkts)
		{
			if (meas.getPci() != pci)
			{
				continue;
			}

			// Unlike the other three methods, this one averages the combined RSSI field and
			// ignores the per-path values. Readings of -60 and -150 average to -60, because -150
			// is below the -140 floor.
			float instRssi = meas.getInstRssi();

			if (instRssi < 0 && instRssi >= -140)
			{
				rssi += instRssi;
				cnt++;
			}
		}

		if (cnt > 0)
		{
			return rssi / cnt;
		}

		return null;
	}

	/***
	 * 获取某个PCI的SINR：每条记录取两路中的最大值，再求平均
	 */
	public Float GetSINR(short pci)
	{
		float sinr = 0;
		int cnt = 0;

		for (LteIdleServCellMeasResult meas : subPkts)
		{
			if (meas.getPci() != pci)
			{
				continue;
			}

			// A record counts only if both SINR paths are below 30. Paths of 12 and 15 add 15,
			// while paths of 12 and 31 drop the whole record.
			if (meas.getSinrRx0() < 30 && meas.getSinrRx1() < 30)
			{
				sinr += meas.getSinrRx0() > meas.getSinrRx1() ? meas.getSinrRx0() : meas.getSinrRx1();
				cnt++;
			}
		}

		if (cnt > 0)
		{
			return sinr / cnt;
		}

		return null;
	}

}
