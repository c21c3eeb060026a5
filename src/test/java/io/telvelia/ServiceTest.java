/*
 * Hex payloads are wrapped into log items, DIAG log packets and frames with a CRC, 0x7D/0x7E
 * escaping and a 0x7E terminator, and these are pushed through Service in qmdl or dlf mode. A
 * handler collects each decoded message into got in decode order. Tests check both the count
 * pushData returns per call and the decoded fields, joined into strings by vals. They also cover
 * streams split across calls, rejected frames, the open/start/push/stop return codes and handler
 * exceptions. The @After method stops Service, so no session carries over to the next test.
 */
package io.telvelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.telvelia.Enumeration.LTE_ALLOWED_ACCESS;
import io.telvelia.Enumeration.LTE_BANDWIDTH;
import io.telvelia.Enumeration.LTE_SCELL_MEAS_RULES;
import io.telvelia.GsmMessage.*;
import io.telvelia.LteMessage.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drives the native library through Service with frames built from the worked examples of the DIAG layouts. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * The time every decoded message must report, since each log item built here carries the TS
     * bytes.
     */
    static final long TIME = 1705320000000L;
    /**
     * Timestamp field placed right after the code in every log item the helpers build.
     */
    static final String TS = "34 12 00 58 9E C9 02 01";
    /**
     * B0C2_V3, B16E and G5076 are shared by several tests, so changing one affects each test that
     * pushes it.
     */
    static final String B0C2_V3 = "03 2D 01 3A 07 00 00 8A 4D 00 00 64 4B 7E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00";
    static final String B16E = "05 00 00 02 64 8C 02 04 19 E8 03 19 03 04 05 00 64 DC 3E 04 0A F4 C1 17 02 80 7D 00";
    static final String G5076 = "3E 00 05 0C";

    /**
     * start is given got::add, so indexes follow decode order across every push in one test.
     */
    final List<Message> got = new ArrayList<>();

    @After
    public void stop() {
        // Runs even after a failed test, so the next test's open and start begin from a stopped
        // Service.
        Service.stop();
    }

    static byte[] hex(String s) {
        // Whitespace is removed first; then each pair of hex digits becomes one byte. The cast
        // wraps 0x80 to 0xFF into negative bytes, and a trailing odd digit is dropped by the
        // division.
        s = s.replaceAll("\\s", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    /** A log item: len2, code, timestamp, payload (also a .dlf record). */
    static byte[] logItem(int code, String payload) {
        byte[] p = hex(payload);
        // 12 covers the two length bytes, two code bytes and eight timestamp bytes. The 29-byte
        // B0C2_V3 payload gives 41, written as 29 00.
        int len = 12 + p.length;
        // Length and code are little-endian: 0xB0C2 becomes C2 B0, as in the wire literal of
        // decodesAStreamSplitAcrossCalls.
        return cat(new byte[] {(byte) len, (byte) (len >> 8), (byte) code, (byte) (code >> 8)}, hex(TS), p);
    }

    /** A DIAG log packet (command 0x10) holding one log item. */
    static byte[] packet(int code, String payload) {
        byte[] item = logItem(code, payload);
        // The header is 0x10, a zero byte and the item length again in little-endian order, which
        // is why that wire starts 10 00 29 00 29 00.
        return cat(new byte[] {0x10, 0, (byte) item.length, (byte) (item.length >> 8)}, item);
    }

    /** CRC-16/X-25 appended low byte first, 0x7D and 0x7E escaped, then the 0x7E terminator. */
    static byte[] frame(byte[] packet) {
        // Bitwise reflected CRC with polynomial 0x8408, starting at 0xFFFF and inverted at the
        // end, computed over the unescaped packet.
        int crc = 0xFFFF;
        for (byte b : packet) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        crc ^= 0xFFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The CRC is appended before escaping, so its own bytes are escaped too when they equal
        // 0x7D or 0x7E.
        for (byte b : cat(packet, new byte[] {(byte) crc, (byte) (crc >> 8)})) {
            if (b == 0x7D || b == 0x7E) {
                out.write(0x7D);
                // XOR with 0x20 turns 0x7E into 7D 5E and 0x7D into 7D 5D; the 7D 5E in the wire
                // literal is one such pair.
                b ^= 0x20;
            }
            out.write(b);
        }
        // Written after the loop, the terminator is never escaped, so every bare 0x7E in the
        // output ends a frame.
        out.write(0x7E);
        return out.toByteArray();
    }

    static byte[] frame(int code, String payload) {
        return frame(packet(code, payload));
    }

    void open(String mode) {
        // Both calls must return 0. open fixes the mode before start installs the handler, the
        // order openStartPushStopFollowTheContract shows to be required.
        assertEquals(0, Service.open(mode));
        assertEquals(0, Service.start(got::add));
    }

    int push(byte[] bytes) {
        // Returns pushData's count of messages completed by these bytes.
        return Service.pushData(bytes, bytes.length);
    }

    /** Decodes one framed log packet and returns the only message it gives. */
    @SuppressWarnings("unchecked")
    <T extends Message> T decode(int code, String payload) {
        // Opens a new session each time, so a test that decodes twice must stop in between, as
        // lteRrcServingCellInfo does. Later pushes in the same test keep using this session.
        open("qmdl");
        assertEquals(1, push(frame(code, payload)));
        // got.get(0) assumes got was empty before this call, which holds on a test's first decode.
        assertEquals(TIME, got.get(0).getTime());
        // The unchecked cast lets callers assign the result to the class they expect; a wrong
        // class fails there with ClassCastException.
        return (T) got.get(0);
    }

    static String vals(Object... v) {
        StringBuilder sb = new StringBuilder();
        for (Object o : v) {
            // Values are joined with single spaces and no leading space. Floats print in Java's
            // default form, so -85f appears as -85.0.
            sb.append(sb.length() > 0 ? " " : "").append(o);
        }
        return sb.toString();
    }

    @Test
    public void decodesAStreamSplitAcrossCalls() {
        // the worked frame, with its 0x7E escaped, as it stands on the wire
        byte[] wire = hex("10 00 29 00 29 00 C2 B0 " + TS + "03 2D 01 3A 07 00 00 8A 4D 00 00 64 4B 7D 5E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00 30 C4 7E");
        // The stream is the hand-written frame followed by a B16E frame and a 5076 frame.
        byte[] stream = cat(wire, frame(0xB16E, B16E), frame(0x5076, G5076));
        // Checks that the frame helper produces the literal bytes, so helper and hand-written
        // frame agree on lengths, CRC and escaping.
        assertArrayEquals(frame(0xB0C2, B0C2_V3), wire);
        open("qmdl");
        // wire is 49 bytes: 16 header and timestamp bytes, 30 payload bytes including one escape,
        // 2 CRC bytes and the terminator. cut = 69 therefore lands 20 bytes into the B16E frame,
        // whose payload alone is 28 bytes.
        int cut = wire.length + 20;
        // Only the first frame completes here; the partial B16E bytes must be held over for the
        // next call.
        assertEquals(1, Service.pushData(stream, cut));
        // The rest completes the held B16E frame and the whole 5076 frame, giving 2.
        assertEquals(2, push(Arrays.copyOfRange(stream, cut, stream.length)));

        assertEquals(3, got.size());
        Lte0xb0c2Message c2 = (Lte0xb0c2Message) got.get(0);
        assertEquals(27439998, c2.getCellid());
        Lte0xb16eMessage e = (Lte0xb16eMessage) got.get(1);
        assertEquals(-5f, e.getPuschTxPwr(), 0f);
        Gsm0x5076Message g = (Gsm0x5076Message) got.get(2);
        assertEquals("62 5 12", vals(g.getArfcn(), g.gettxLev(), g.getta()));
        for (Message m : got) {
            assertEquals(TIME, m.getTime());
        }
    }

    @Test
    public void lteRrcServingCellInfo() {
        // The B0C2_V3 layout and a shorter layout starting with 02 must decode to the same field
        // values.
        for (String payload : new String[] {B0C2_V3, "02 2D 01 3A 07 8A 4D 64 4B 7E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00"}) {
            // Cleared so decode's got.get(0) reads this round's message.
            got.clear();
            Lte0xb0c2Message m = decode(0xB0C2, payload);
            assertEquals(0xB0C2, m.getType());
            assertEquals(Message.NETWORK_LTE, m.getNetwork());
            assertEquals("301 1850 19850 27439998 -25536 3 460 2 1", vals(m.getPci(), m.getDl_EARFCN(), m.getUl_EARFCN(),
                    m.getCellid(), m.getTac(), m.getFreqBI(), m.getMcc(), m.getNumOfDig(), m.getMnc()));
            assertSame(LTE_BANDWIDTH.LTE_BAND_20M, m.getDl_bandwidth());
            assertSame(LTE_BANDWIDTH.LTE_BAND_15M, m.getUl_bandwidth());
            assertSame(LTE_ALLOWED_ACCESS.FULL, m.getAllowAccess());
            // Ends this session so the next round's decode opens a new one.
            Service.stop();
        }
    }

    @Test
    public void lteNasEmmState() {
        Lte0xb0eeMessage m = decode(0xB0EE, "02 03 00 00 13 00 62 01 06 64 F0 10 80 01 1A C0 12 34 56");
        // All fifteen getters are joined into one string, so a misplaced field shows in the single
        // mismatch.
        assertEquals("1 6 4 6 0 0 1 15 128 1 26 192 18 52 86", vals(m.getGutivalid(), m.getUiId(), m.getMCC0(), m.getMCC1(),
                m.getMCC2(), m.getMNC0(), m.getMNC1(), m.getMNC2(), m.getNmeGroupId0(), m.getNmeGroupId1(), m.getMmeCode(),
                m.getmTmsi0(), m.getmTmsi1(), m.getmTmsi2(), m.getmTmsi3()));
    }

    @Test
    public void lteTxPowerTakesTheLastRecordOrTheMissingMarker() {
        Lte0xb16eMessage e = decode(0xB16E, B16E);
        assertEquals(-5f, e.getPuschTxPwr(), 0f);
        // A payload without a usable power record still yields a message, with the power read as
        // null.
        assertEquals(1, push(frame(0xB16E, "04 00 00 00")));
        assertNull(((Lte0xb16eMessage) got.get(1)).getPuschTxPwr());
        // Indexes 1 to 3 follow because decode left the session open and got keeps every message.
        assertEquals(1, push(frame(0xB16F, "18 00 00 02 C8 48 81 20 1F 20 03 00 02 00 05 00 C8 18 BD 0C 41 10 03 00 FF FF F4 00")));
        assertEquals(-12f, ((Lte0xb16fMessage) got.get(2)).getPucchTxPwr(), 0f);
        // a count of two with only one whole record uses that record
        assertEquals(1, push(frame(0xB16F, "04 00 00 02 C8 48 81 20 1F 20 03 00 02 00 05 00 C8 18")));
        assertEquals(5f, ((Lte0xb16fMessage) got.get(3)).getPucchTxPwr(), 0f);
    }

    @Test
    public void lteIntraFreqMeasResults() {
        Lte0xb179Message m = decode(0xB179, "04 00 00 00 00 00 00 00 3a 07 00 00 7b 00 09 00 48 05 48 05 3c 01 3c 01 02 01 00 00"
                + "2d 00 ec 04 ec 04 08 01 00 00 00 00 2c 01 80 04 80 04 e0 00 00 00 00 00 4d 00 00 00 e8 03 00 00 40 e2 01 00 00 00 00 00");
        assertEquals("0 1850 123 9 -95.5 -10.25", vals(m.getSerCellIdx(), m.getEARFCN(), m.getSerPCI(), m.getSFN(),
                m.getSerFilteredRSRP(), m.getSerFilteredRSRQ()));
        // The payload's neighbour entries must yield exactly two Lte0xb179MeasNcell objects, in
        // payload order.
        assertEquals(2, m.getMeasNcells().size());
        Lte0xb179MeasNcell a = m.getMeasNcells().get(0), b = m.getMeasNcells().get(1);
        assertEquals("45 -101.25 -13.5 300 -108.0 -16.0", vals(a.getPci(), a.getRSRP(), a.getRSRQ(), b.getPci(), b.getRSRP(), b.getRSRQ()));
    }

    @Test
    public void lteServingCellMeasAndEval() {
        String payload = "05 01 00 00 9c 18 00 00 01 0b 00 00 f0 05 00 00 e8 05 00 00 48 01 00 14 00 70 0c 00 c8 e5 3a 01 3e 52 00 00";
        // The same four bytes are appended in the second push too, so only the release byte
        // differs between the two messages.
        Lte0xb17fMessage m = decode(0xB17F, payload + "6e 84 42 00");
        assertEquals("6300 257 5 -85.0 -85.5 -9.5 -10.0 -60.25", vals(m.getEARFCN(), m.getPci(), m.getServlayer_priority(),
                m.getMs_rsrp(), m.getAvg_rsrp(), m.getMs_rsrq(), m.getAvg_rsrq(), m.getMsrssi()));
        assertEquals("-124.0 23 23 39 0", vals(m.getQrxlevmin(), m.getpMax(), m.getMaxUetxpower(), m.getSrxlev(), m.getConsecDrxcycl()));
        assertEquals("62 8 1", vals(m.getSintrasearch(), m.getsNonintrasear(), m.getlMeasureUpdate()));
        assertSame(LTE_SCELL_MEAS_RULES.NON_INTRA, m.getMeasRules());
        assertEquals("-18 8 10 4", vals(m.getQqualmin(), m.getSqual(), m.getIntraSearch(), m.getNoIntraSearch()));
        // without the Rel-9 word (release byte 0) those four stay 0, and measRules is still set
        assertEquals(1, push(frame(0xB17F, "05 00" + payload.substring(5) + "6e 84 42 00")));
        Lte0xb17fMessage r8 = (Lte0xb17fMessage) got.get(1);
        // EARFCN is still 6300, so the fields before the optional word read the same either way.
        assertEquals("0 0 0 0 6300", vals(r8.getQqualmin(), r8.getSqual(), r8.getIntraSearch(), r8.getNoIntraSearch(), r8.getEARFCN()));
        assertTrue(r8.toString().contains("measRules:Non-Intra"));
    }

    /**
     * Assembled from pieces; each " 00".repeat(20) inserts twenty zero bytes at that point.
     */
    static final String B192 = "01 01 00 00 1b 02 70 00 26 98 82 00 65 b0 ff 03 20 05 00 00 f8 04 00 00 20 05 00 00 30 61 04 00"
            + "00 a0 04 00 80 02 00 00 68 22 15 00" + " 00".repeat(20)
            + "92 8d 00 00 5c 04 00 00 70 04 00 00 70 04 00 00 f0 f0 03 00 00 e0 03 00 20 02 00 00 30 c2 12 00" + " 00".repeat(20);

    /**
     * Prints PCI, frequency offset, then the two per-path values and the combined value for RSRP,
     * RSRQ and RSSI, in that order.
     */
    static String ncell(Lte0xb192NcellMeasRsp c) {
        return vals(c.getPci(), c.getFrequencyOffset(), c.getInstRsrpRx0(), c.getInstRsrpRx1(), c.getInstRsrp(), c.getInstRsrqRx0(),
                c.getInstRsrqRx1(), c.getInstRsrq(), c.getInstRssiRx0(), c.getInstRssiRx1(), c.getInstRssi());
    }

    @Test
    public void lteIdleNeighbourMeasResponses() {
        Lte0xb192Message m = decode(0xB192, B192);
        assertEquals(-26586, m.geteArfcn());
        assertEquals('T', m.getDuplexMode());
        assertEquals(2, m.getNcells().size());
        assertEquals("101 -20 -98.0 -100.5 -98.0 -11.0 -12.5 -11.5 -70.0 -71.5 -67.75", ncell(m.getNcells().get(0)));
        assertEquals("402 35 -110.25 -109.0 -109.0 -15.0 -14.25 -14.5 -76.0 -75.0 -72.5", ncell(m.getNcells().get(1)));
        // a request sub-packet (26) is skipped; each response sub-packet gives its own message
        String req = "1a 02 08 00 01 00 00 00", rsp = "1b 02 08 00 2c 01 00 00";
        // Three sub-packets (response, request, response): the request is skipped and each
        // response yields one message, so 2.
        assertEquals(2, push(frame(0xB192, "01 03 00 00" + rsp + req + rsp)));
        // A packet holding only a request gives no message, and pushData reports 0.
        assertEquals(0, push(frame(0xB192, "01 01 00 00" + req)));
        // 1 from decode plus 2 from the three-sub-packet push.
        assertEquals(3, got.size());
        // Index 2 is the second response of that push, which lists no neighbours.
        assertEquals("300 F 0", vals(((Lte0xb192Message) got.get(2)).geteArfcn(), ((Lte0xb192Message) got.get(2)).getDuplexMode(),
                ((Lte0xb192Message) got.get(2)).getNcells().size()));
    }

    static String rec(LteIdleServCellMeasResult r) {
        // Prints the record's fields in a fixed order so one string compares the whole sub-packet.
        return vals(r.geteArfcn(), r.getPci(), r.getPad(), r.getSfn(), r.getCellTiming0(), r.getCellTiming1(), r.getSfn0(), r.getSfn1(),
                r.getInstRsrpRx0(), r.getInstRsrpRx1(), r.getInstRsrp(), r.getInstRsrqRx0(), r.getInstRsrqRx1(), r.getInstRsrq(),
                r.getInstRssiRx0(), r.getInstRssiRx1(), r.getInstRssi(), r.getQualcommPro(), r.getResidualFreqError(),
                r.getSinrRx0(), r.getSinrRx1());
    }

    @Test
    public void lteServingCellMeasResponse() {
        Lte0xb193Message m = decode(0xB193, "01 01 00 00 19 13 bc 00 3a 07 00 00 02 00 03 00"
                + "7b 10 00 00 05 0e 00 00 72 60 00 00 3e 30 20 10 04 22 15 00 00 00 53 00 00 80 54 00 00 c0 13 00"
                + "30 01 80 13 00 40 0b 57 f4 02 00 00 11 00 22 00 33 00 44 00 55 00 f4 ff 00 00 00 00 00 00 00 00"
                + "61 91 02 00 00 00 00 00 00 00 00 00 00 00 00 00 40 01 00 00 38 01 00 00 2d 00 00 00 05 0e 00 00"
                + "81 1a 06 00 4a 0d 2b 10 05 b2 12 00 00 00 4c 00 00 00 4c 00 00 00 10 00 04 01 40 10 00 00 0b 57"
                + "ec 02 00 00 01 00 02 00 03 00 04 00 05 00 07 00 00 00 00 00 00 00 00 00 e1 a4 01 00 00 00 00 00"
                + "00 00 00 00 00 00 00 00 40 01 00 00 38 01 00 00");
        // Two sub-packet records in one packet, both on EARFCN 1850 but with PCIs 123 and 45.
        assertEquals(2, m.getSubPkts().size());
        assertEquals("1850 123 0 517 12345 12350 516 516 -95.5 -97.0 -95.5 -10.25 -11.0 -10.5 -65.0 -66.5 -62.75 [17, 34, 51, 68, 85] -12 15.3 12.8",
                rec(m.getSubPkts().get(0)));
        assertEquals("1850 45 0 517 200000 200010 517 517 -105.25 -104.0 -104.0 -14.0 -13.75 -13.75 -66.0 -66.5 -63.25 [1, 2, 3, 4, 5] 7 2.5 1.0",
                rec(m.getSubPkts().get(1)));
        // Per-PCI RSRP takes the stronger path of each record: max(-95.5, -97.0) = -95.5 for PCI
        // 123 and max(-105.25, -104.0) = -104 for PCI 45, each the mean of one record.
        assertEquals(-95.5f, m.GetRSRP((short) 123), 0f);
        assertEquals(-104f, m.GetRSRP((short) 45), 0f);
    }

    @Test
    public void gsmSurroundCellBaList() {
        Gsm0x5071Message m = decode(0x5071, "02 3E 00 28 FB 01 2B D2 04 00 00 C4 09 80 B0 24 FA 00 07 33 00 00 00 11 00");
        assertEquals(Message.NETWORK_GSM, m.getNetwork());
        assertEquals(0x5071, m.getType());
        List<GsmCellInfo> c = m.getCellInfo();
        assertEquals(2, c.size());
        // Each entry's expected string is taken by index i from the inline array, so order
        // matters.
        for (int i = 0; i < 2; i++) {
            GsmCellInfo e = c.get(i);
            assertEquals(new String[] {"62 0 -77.5 true 3 5 1234 2500", "128 11 -93.75 false 7 0 51 17"}[i], vals(e.getArfcn(),
                    e.getBand(), e.getRxPwr(), e.IsBsicKnown(), e.getbcc(), e.getncc(), e.getfnFlag(), e.getqbitFlag()));
        }
    }

    @Test
    public void gsmRrCellInformation() {
        Gsm0x5134Message m = decode(0x5134, "95 A2 03 05 41 9C 13 F0 62 1A 2B 00 FF");
        assertEquals("661 10 3 5 -25535 19 -16 98 6699 0 -1", vals(m.getbcchArfcn(), m.getband(), m.getncc(), m.getbcc(), m.getcellId(),
                m.getmccPart1(), m.getmccPart2(), m.getmncTemp(), m.getlac(), m.getcellSelectPrior(), m.getnccPermit()));
    }

    static String chan(GsmChanConfig c) {
        return vals(c.getChanType(), c.getSubChanNum(), c.getTn(), c.getTsc(), c.getHoppingFlg(), c.getMaio(), c.getHsn(),
                Arrays.toString(c.getFreq()));
    }

    @Test
    public void gsmRrChannelConfiguration() {
        String head = "01 00 05 01 34 12 01 01 01 00 01 00 02 05 01 03 0A 03 14 00 2D 00 46 00";
        // The same head is reused by the cut-short packet at the end of this test, which must then
        // yield nothing.
        Gsm0x5135Message m = decode(0x5135, head + "01 02 03 00 07 00 00 00 02 3E 00 4B 00");
        assertEquals("1 0 5 1 4660 1 1 1 0 1", vals(m.getNumDedChans(), m.getDtxInd(), m.getPwrLevel(), m.getStartTimeValid(),
                m.getStartTime(), m.getCipherFlag(), m.getCipherAlg(), m.getChanMode1(), m.getChanMode2(), m.getBefParPresent()));
        assertEquals("1 0 2 5 1 3 10 [20, 45, 70]", chan(m.getAfterChanCfg()));
        assertEquals("2 3 0 7 0 0 0 [62, 75]", chan(m.getBefChanCfg()));
        // no second configuration when its flag is 0; an empty frequency list is still an array
        assertEquals(1, push(frame(0x5135, "01 00 05 01 34 12 01 01 01 00 01 00 02 05 01 03 0A 00 00")));
        Gsm0x5135Message one = (Gsm0x5135Message) got.get(1);
        // The frequency list is printed as [] rather than null, which Arrays.toString would show
        // as null.
        assertEquals("1 0 2 5 1 3 10 []", chan(one.getAfterChanCfg()));
        assertNull(one.getBefChanCfg());
        // a flagged second configuration that is cut short skips the packet
        assertEquals(0, push(frame(0x5135, head + "01 02 03 00 07 00 00 00 02 3E 00")));
    }

    @Test
    public void gsmCellSelectionAndReselection() {
        Gsm0x5137Message m = decode(0x5137, "95 02 0A 28 1E 00 00 00 1E 00 00 00 00 00 04 00 02"
                + "8C 00 0B 23 19 00 00 00 1C 00 00 00 01 01 96 00 0B 12 FD FF FF FF FD FF FF FF 02 00");
        // The serving-cell fields come first; the neighbour elements are checked separately below.
        assertEquals("661 10 40 30 30 0 0 4 0", vals(m.getArfcn(), m.getBand(), m.getservReLevAvg(), m.getservC1(), m.getservC2(),
                m.getservFiveSecTimeState(), m.getcellSelectStatus(), m.gethys(), m.getrecCellReselect()));
        List<String> cells = new ArrayList<>();
        for (GsmNcellEle e : m.getCellInfo()) {
            cells.add(vals(e.getArfcn(), e.getBand(), e.getrxLevAvg(), e.getnCell1(), e.getnCell2(), e.getfiveSecTimeState(), e.getservLai()));
        }
        // The second element's C1 and C2 are negative, so signed reading of those fields is
        // covered.
        assertEquals(Arrays.asList("140 11 35 25 28 1 1", "150 11 18 -3 -3 2 0"), cells);
    }

    @Test
    public void gsmSacchReport() {
        Gsm0x513AMessage m = decode(0x513A, "3E 00 00 21 22 00 01 02 46 00 00 1E 03 05 FC 03 00 19 00 07");
        assertEquals("62 0 33 34 0 1", vals(m.getservBcchArfcn(), m.getBand(), m.getrxLevFullAvg(), m.getrxLevSubAvg(),
                m.getrxQualFullAvg(), m.getrxQualSubAvg()));
        List<String> cells = new ArrayList<>();
        for (GsmNcellParam e : m.getCellInfo()) {
            cells.add(vals(e.getArfcn(), e.getBand(), e.getrxLevAvg(), e.getbcc(), e.getncc()));
        }
        // Two neighbour parameter sets must come back in payload order.
        assertEquals(Arrays.asList("70 0 30 3 5", "1020 0 25 0 7"), cells);
    }

    @Test
    public void gprsCellReselectionMeas() {
        Gsm0x51FCMessage m = decode(0x51FC, "80 B0 82 B0 00 28 1E 00 00 00 1E 00 00 00 FB FF FF FF 1E 00 00 00 00 00 01 02"
                + "8C B0 00 00 00 23 19 00 00 00 19 00 00 00 00 00 00 00 19 00 00 00 01 00 01"
                + "96 B0 00 00 01 14 0A 00 00 00 FA FF FF FF EC FF FF FF FA FF FF FF 02 01 00");
        assertEquals("128 11 130 11 0 40 30 30 -5 30 0 0 1", vals(m.getservBcchArfcn(), m.getbcchBand(), m.getservPbcchArfcn(),
                m.getpbcchBand(), m.getpriorClass(), m.getservGprsRxLevAvg(), m.getc1(), m.getc2(), m.getc31(), m.getc32(),
                m.getservFiveSecTimeState(), m.getcellReselectStatus(), m.getrecentCellReselect()));
        List<String> cells = new ArrayList<>();
        for (GPRSNcellInfo e : m.getCellInfo()) {
            cells.add(vals(e.getbcchArfcn(), e.getbcchBand(), e.getpbcchArfcn(), e.getpbcchBand(), e.getpriorClass(), e.getrxPwr(),
                    e.getc1(), e.getc2(), e.getc31(), e.getc32(), e.getfiveSecTimeState(), e.getcellReselectStatus(), e.getservLai()));
        }
        // The two expected strings cover both reselection status values and a negative C2, C31 and
        // C32.
        assertEquals(Arrays.asList("140 11 0 0 0 35 25 25 0 25 1 0 1", "150 11 0 0 1 20 10 -6 -20 -6 2 1 0"), cells);
    }

    @Test
    public void sampleCaptureHoldsOneFrameOfEachCode() throws Exception {
        open("qmdl");
        // Reads examples/sample.qmdl relative to the working directory, so the test runs from the
        // project root; the capture must decode into exactly 15 messages.
        assertEquals(15, push(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("examples/sample.qmdl"))));
        // The last of the 15, index 14, must be the GPRS reselection message.
        assertTrue(got.get(14) instanceof Gsm0x51FCMessage);
    }

    @Test
    public void skipsBadFramesAndUndecodedPackets() {
        open("qmdl");
        byte[] bad = frame(0x5076, G5076);
        // Flips one bit in the byte just before the terminator, so the CRC check rejects that
        // frame.
        bad[bad.length - 2] ^= 1;
        // The 0x5134 payload is the one from gsmRrCellInformation without its last byte, so it is
        // one byte short.
        byte[] stream = cat(
                new byte[] {0x7E, 0x7E},                  // empty frames
                bad,                                      // CRC fails
                frame(hex("4B 12 00 00 01 02 03 04 05 06 07 08 09 0A 0B 0C 0D 0E")), // not a log packet
                frame(0x1234, "00 01 02"),                // log code not decoded
                frame(0xB0EE, "03 03 00 00 13 00 62 01 06 64 F0 10 80 01 1A C0 12 34 56"), // version not decoded
                frame(0xB0C2, "03 2D 01 3A 07"),          // payload shorter than its layout
                frame(0x5134, "95 A2 03 05 41 9C 13 F0 62 1A 2B 00"),
                frame(0x5076, G5076));
        // Of the eight pieces only the last frame decodes; the rest are dropped without breaking
        // the stream that follows.
        assertEquals(1, push(stream));
        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof Gsm0x5076Message);
    }

    @Test
    public void openStartPushStopFollowTheContract() {
        // open rejects an unknown mode and null with -1. start and pushData also return -1 until
        // an open and a start with a handler have both succeeded.
        assertEquals(-1, Service.open("raw"));
        assertEquals(-1, Service.open(null));
        assertEquals(-1, Service.start(got::add));
        byte[] f = frame(0x5076, G5076);
        assertEquals(-1, push(f));
        assertEquals(0, Service.open("qmdl"));
        assertEquals(-1, Service.start(null));
        assertEquals(-1, push(f));
        assertEquals(0, Service.start(got::add));
        // Three bytes of a frame complete no message but are buffered, so the result is 0 rather
        // than -1.
        assertEquals(0, push(Arrays.copyOf(f, 3)));
        Service.stop();
        // After stop, pushData returns -1 again until a new open and start.
        assertEquals(-1, push(f));
        open("qmdl");
        assertEquals(1, push(f)); // the bytes buffered before stop are gone
        assertEquals(1, got.size());
    }

    @Test
    public void handlerExceptionReachesTheCaller() {
        assertEquals(0, Service.open("qmdl"));
        Service.start(m -> {
            // The handler throws on the first message it receives.
            throw new IllegalStateException("full");
        });
        try {
            // The exception must come out of pushData; fail() runs only if pushData returns
            // normally.
            push(cat(frame(0x5076, G5076), frame(0x5076, G5076)));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("full", expected.getMessage());
        }
    }

    @Test
    public void dlfRecordsDecode() {
        // dlf mode reads bare log items, with no 0x10 packet header, CRC or escaping.
        open("dlf");
        // The 5076 item is 16 bytes and the six bytes after it yield no message, so the B16E item
        // starts at offset 22.
        byte[] stream = cat(logItem(0x5076, G5076), new byte[] {1, 0}, hex("04 00 00 00"), logItem(0xB16E, B16E));
        // Cutting at 30 splits the B16E item 8 bytes in, so only the 5076 item completes in this
        // call.
        assertEquals(1, Service.pushData(stream, 30));
        // The rest of the stream completes the buffered B16E item.
        assertEquals(1, push(Arrays.copyOfRange(stream, 30, stream.length)));
        assertTrue(got.get(0) instanceof Gsm0x5076Message);
        assertEquals(-5f, ((Lte0xb16eMessage) got.get(1)).getPuschTxPwr(), 0f);
        // dlf items carry the same TS bytes, so the time matches what the qmdl path gives.
        assertEquals(TIME, got.get(1).getTime());
    }
}
