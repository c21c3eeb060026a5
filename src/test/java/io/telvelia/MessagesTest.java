/*
 * Builds message objects by hand through their setters and checks them without the native decoder.
 * Parcelable classes are written to a Parcel and read back, and each copy's fields and toString
 * must match the original. Lte0xb193Message averaging and filtering are traced with hand-made
 * records. The tests also cover ChartStyle's mode cycle, LTEPwrLineInfo copying, enum fallbacks in
 * lookups and toString output, and the 65535 transmit-power value that reads as missing.
 */
package io.telvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import io.telvelia.Enumeration.BAND_TYPE;
import io.telvelia.Enumeration.LTE_BANDWIDTH;
import io.telvelia.Enumeration.RRC_STATE_TYPE;
import io.telvelia.LteMessage.Lte0xb0c2Message;
import io.telvelia.LteMessage.Lte0xb16eMessage;
import io.telvelia.LteMessage.Lte0xb16fMessage;
import io.telvelia.LteMessage.Lte0xb17fMessage;
import io.telvelia.LteMessage.Lte0xb193Message;
import io.telvelia.LteMessage.LteIdleServCellMeasResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RobolectricTestRunner gives working android.os.Parcel objects on the JVM, which roundTrip needs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Writes p into a pooled Parcel and reads a new object back through creator. T comes from the
     * creator, so callers get the concrete class without a cast.
     */
    private static <T extends Parcelable> T roundTrip(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinds before reading; without it the creator would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Returns the parcel to the pool after the copy has been read from it.
        parcel.recycle();
        return copy;
    }

    @Test
    public void gsmMessagesSurviveAParcel() {
        GSMServCellMessage s = new GSMServCellMessage();
        s.setTime(1705320000000L);
        s.setEARFCN(62); s.setRXLEV((byte) -70); s.setBSIC((short) 43); s.setCI(40000); s.setLAC(6699);
        s.setMCC((short) 460); s.setMNC((short) 1); s.setC1(30); s.setC2(-5); s.setRXQUAL((byte) 3);
        s.setTxpwr((byte) 5); s.setBand(BAND_TYPE.GSM_BAND_PCS); s.setRLTC((byte) 64);
        GSMServCellMessage c = roundTrip(s, GSMServCellMessage.CREATOR);
        assertEquals(1705320000000L, c.getTime());
        // Network and type are not set here, so these values come from the class itself: 0 and 9
        // for the serving cell, and 10 for the neighbour list below.
        assertEquals(0, c.getNetwork());
        assertEquals(9, c.getType());
        // Comparing toString output checks every printed field at once, including those with no
        // assertion of their own.
        assertEquals(s.toString(), c.toString());
        assertEquals(3, c.getRXQUAL());
        assertEquals(5, c.getTxpwr());
        assertEquals(BAND_TYPE.GSM_BAND_PCS, c.getBand());
        assertEquals(64, c.getRLTC());

        GSMNCellListMessage list = new GSMNCellListMessage();
        list.setTime(7L);
        // Each neighbour's values come from i (ARFCN 100 and 200, BSIC 10 and 20), so a dropped or
        // reordered entry changes the toString.
        for (int i = 1; i <= 2; i++) {
            GSMNCellInfo n = new GSMNCellInfo();
            n.setEARFCN(100 * i); n.setBSIC((short) (10 * i)); n.setRXLEV((byte) -i); n.setC1(i); n.setC2(-i);
            list.AddNcell(n);
        }
        GSMNCellListMessage lc = roundTrip(list, GSMNCellListMessage.CREATOR);
        assertEquals(7L, lc.getTime());
        assertEquals(10, lc.getType());
        assertEquals(2, lc.getNcells().size());
        assertEquals(list.toString(), lc.toString());
    }

    @Test
    public void lteMessagesSurviveAParcel() {
        LTEServCellMessage s = new LTEServCellMessage();
        s.setTime(5L);
        // A TAC of 40000 does not fit in a short, so it is passed as its 16-bit form, 40000 -
        // 65536 = -25536.
        s.setEARFCN(1850); s.setPCI((short) 301); s.setCellId(27439998); s.setTAC((short) -25536);
        s.setMCC((short) 460); s.setMNC((short) 1); s.setBand(LTE_BANDWIDTH.LTE_BAND_20M); s.setFreBand(3);
        LTEServCellMessage c = roundTrip(s, LTEServCellMessage.CREATOR);
        assertEquals(5L, c.getTime());
        assertEquals(Message.NETWORK_LTE, c.getNetwork());
        assertEquals(Message.MESSAGE_SCELL, c.getType());
        assertEquals(LTE_BANDWIDTH.LTE_BAND_20M, c.getBand());
        assertEquals(s.toString(), c.toString());

        LTEPwrInfoMessage p = new LTEPwrInfoMessage();
        p.setTime(6L);
        p.setRSSI(-60f); p.setRSRQ(-10f); p.setRSRP(-90f); p.setPRACH_TxPwr(1f); p.setPUSCH_TxPwr(2f);
        p.setPUCCH_TxPwr(3f); p.setSRS_TxPwr(4f); p.setSINR(12.5f); p.setRSRP_NB1(-100f);
        LTEPwrInfoMessage pc = roundTrip(p, LTEPwrInfoMessage.CREATOR);
        assertEquals(6L, pc.getTime());
        assertEquals(2, pc.getType());
        assertEquals(p.toString(), pc.toString());
        // RSRP_NB2 is never set, so NaN must be both its starting value and what the parcel
        // carries back.
        assertTrue(Float.isNaN(pc.getRSRP_NB2()));

        LTENcellListMessage list = new LTENcellListMessage();
        for (int i = 1; i <= 2; i++) {
            LTENcellInfo n = new LTENcellInfo();
            n.setEARFCN(1850 * i); n.setPCI(i); n.setRSRQ(-10f * i); n.setRSRP(-90f * i);
            list.AddNcell(n);
        }
        LTENcellListMessage lc = roundTrip(list, LTENcellListMessage.CREATOR);
        assertEquals(3, lc.getType());
        assertEquals(2, lc.getNcells().size());
        // Index 1 was built with i = 2, so 1850 * 2 = 3700 confirms that list order survives the
        // parcel.
        assertEquals(3700, lc.getNcells().get(1).getEARFCN());
        assertEquals(list.toString(), lc.toString());
    }

    /**
     * RSRQ is set to RSRP / 10 on each path, so the RSRQ average tracks the RSRP one: the -90 RSRP
     * below gives -9 RSRQ.
     */
    private static LteIdleServCellMeasResult rec(int pci, float rsrp0, float rsrp1, float rssi, float sinr0, float sinr1) {
        LteIdleServCellMeasResult r = new LteIdleServCellMeasResult();
        r.setPci((short) pci);
        r.setInstRsrpRx0(rsrp0); r.setInstRsrpRx1(rsrp1);
        r.setInstRsrqRx0(rsrp0 / 10); r.setInstRsrqRx1(rsrp1 / 10);
        r.setInstRssi(rssi);
        r.setSinrRx0(sinr0); r.setSinrRx1(sinr1);
        return r;
    }

    @Test
    public void servingCellAveragesTheStrongerPathPerPci() {
        Lte0xb193Message m = new Lte0xb193Message();
        m.addSubPkt(rec(1, -95, -90, -60, 10, 20));
        m.addSubPkt(rec(1, -100, -102, -70, 5, 4));
        m.addSubPkt(rec(1, -80, 0, 0, 30, 1));     // a path at 0 dB, RSSI 0 and SINR 30: filtered out
        m.addSubPkt(rec(1, -80, -85, -141, 29, 40)); // RSSI below -140 and a SINR path over 30
        m.addSubPkt(rec(2, -50, -50, -50, 1, 1));   // another cell
        // -90 is the mean of -90, -100 and -80, the stronger RSRP path of the first, second and
        // fourth PCI 1 records. The third record is left out, and PCI 2 is not mixed in.
        assertEquals(-90f, m.GetRSRP((short) 1), 0f);
        assertEquals(-9f, m.GetRSRQ((short) 1), 1e-5f);
        // -65 is the mean of -60 and -70 alone, so neither the third nor the fourth record's RSSI
        // is counted.
        assertEquals(-65f, m.GetRSSI((short) 1), 0f);
        // 12.5 is the mean of 20 and 5, the stronger SINR path of the first two records, so the
        // last two PCI 1 records add nothing to SINR.
        assertEquals(12.5f, m.GetSINR((short) 1), 0f);
        // No record has PCI 3, and the getters give null for it rather than 0.
        assertNull(m.GetRSRP((short) 3));
        assertNull(m.GetRSSI((short) 3));

        Lte0xb193Message none = new Lte0xb193Message();
        // The only record fails every filter, so each getter returns null even though PCI 1 is
        // present.
        none.addSubPkt(rec(1, 0, -90, 0, 30, 30));
        assertNull(none.GetRSRP((short) 1));
        assertNull(none.GetRSRQ((short) 1));
        assertNull(none.GetRSSI((short) 1));
        assertNull(none.GetSINR((short) 1));
    }

    @Test
    public void chartStyleCyclesThroughItsModes() {
        ChartStyle s = new ChartStyle();
        assertTrue(s.isShow()); assertFalse(s.isShowShadow()); assertTrue(s.isDraw());
        // Each NextMode call moves one step. The asserts trace a hidden state at alpha 0.2, then
        // shown at 0.8, then shown with shadow at 1.0.
        s.NextMode();
        assertFalse(s.isShow()); assertFalse(s.isShowShadow()); assertFalse(s.isDraw());
        assertEquals(0.2f, s.getAlpha(), 0f);
        s.NextMode();
        assertTrue(s.isShow()); assertFalse(s.isShowShadow()); assertEquals(0.8f, s.getAlpha(), 0f);
        s.NextMode();
        assertTrue(s.isShow()); assertTrue(s.isShowShadow()); assertEquals(1.0f, s.getAlpha(), 0f);
        s.NextMode();
        // The fourth call returns to the hidden state at 0.2, so from there the modes repeat every
        // three calls.
        assertFalse(s.isDraw()); assertEquals(0.2f, s.getAlpha(), 0f);
        // Turning the shadow on by itself is enough to switch isDraw back to true.
        s.setShowShadow(true);
        assertTrue(s.isDraw());
    }

    @Test
    public void pwrLineInfoCopiesTheMessageOrStaysZero() {
        LTEPwrInfoMessage p = new LTEPwrInfoMessage();
        p.setRSSI(-60f); p.setRSRP(-90f); p.setRSRQ(-10f); p.setPUSCH_TxPwr(2f); p.setSINR(12.5f);
        p.setRSRP_NB1(-100f); p.setRSRP_NB2(-101f);
        // The constructor copies seven values from the message; the expected string follows the
        // order in which the getters are joined below.
        LTEPwrLineInfo l = new LTEPwrLineInfo(p);
        assertEquals("-60.0 -90.0 -10.0 2.0 12.5 -100.0 -101.0", l.getRSSI() + " " + l.getRSRP() + " " + l.getRSRQ()
                + " " + l.getPUSCH_TxPwr() + " " + l.getSINR() + " " + l.getRSRP_NB1() + " " + l.getRSRP_NB2());
        // A null message leaves every field at its float default of 0.
        LTEPwrLineInfo empty = new LTEPwrLineInfo(null);
        assertEquals(0f, empty.getRSRP(), 0f);
        assertEquals(0f, empty.getSINR(), 0f);
    }

    @Test
    public void enumsFallBackOnUnknownValues() {
        // For unknown codes the two lookups differ: valueOf falls back to a constant, while
        // getName gives null.
        assertEquals(BAND_TYPE.GSM_BAND_Cur_Setting, BAND_TYPE.valueOf(5));
        assertNull(BAND_TYPE.getName(5));
        assertEquals(LTE_BANDWIDTH.INVALID, LTE_BANDWIDTH.valueOf(7));
        assertNull(LTE_BANDWIDTH.getName(7));
        assertEquals(RRC_STATE_TYPE.RRC_State_Inactive, RRC_STATE_TYPE.valueOf(8));
        assertNull(RRC_STATE_TYPE.getName(8));

        Lte0xb0c2Message c2 = new Lte0xb0c2Message();
        // Downlink 100 and uplink 9 are set, but only the uplink is checked, and it prints as
        // Invalid.
        c2.setDl_bandwidth(100); c2.setUl_bandwidth(9);
        c2.setAllowAccess(1);
        // toString writes each field as name:value followed by CRLF, so the checks include the
        // line end to avoid matching a longer value.
        assertTrue(c2.toString().contains("allowAccess:Limited\r\n"));
        assertTrue(c2.toString().contains("ul_bandwidth:Invalid\r\n"));
        c2.setAllowAccess(0);
        assertTrue(c2.toString().contains("allowAccess:Full\r\n"));
        c2.setAllowAccess(2);
        assertTrue(c2.toString().contains("allowAccess:Invalid\r\n"));

        Lte0xb17fMessage f = new Lte0xb17fMessage();
        String[] rules = {"None", "Intra", "Non-Intra", "Intra and Non-Intra", "Invalid"};
        // Indexes 0 to 3 give the named rules, and 4 falls through to Invalid, as -1 does after
        // the loop.
        for (int i = 0; i < rules.length; i++) {
            f.setMeasRules(i);
            assertTrue(f.toString().contains("measRules:" + rules[i] + "\r\n"));
        }
        f.setMeasRules(-1);
        assertTrue(f.toString().contains("measRules:Invalid\r\n"));
    }

    @Test
    public void txPowerMarkerReadsAsMissing() {
        Lte0xb16eMessage e = new Lte0xb16eMessage();
        // 65535 is treated as no reading: the getter returns null and toString prints --. A real
        // value such as -5 comes back unchanged.
        e.setPuschTxPwr(65535f);
        assertNull(e.getPuschTxPwr());
        assertTrue(e.toString().contains("puschTxPwr:--\r\n"));
        e.setPuschTxPwr(-5f);
        assertEquals(-5f, e.getPuschTxPwr(), 0f);

        // Lte0xb16fMessage applies the same 65535 rule to PUCCH power.
        Lte0xb16fMessage f = new Lte0xb16fMessage();
        f.setPucchTxPwr(65535f);
        assertNull(f.getPucchTxPwr());
        assertTrue(f.toString().contains("pucchTxPwr:--\r\n"));
        f.setPucchTxPwr(-12f);
        assertEquals(-12f, f.getPucchTxPwr(), 0f);
    }
}
