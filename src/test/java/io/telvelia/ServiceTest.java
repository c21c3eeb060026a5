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

    static final long TIME = 1705320000000L;
    static final String TS = "34 12 00 58 9E C9 02 01";
    static final String B0C2_V3 = "03 2D 01 3A 07 00 00 8A 4D 00 00 64 4B 7E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00";
    static final String B16E = "05 00 00 02 64 8C 02 04 19 E8 03 19 03 04 05 00 64 DC 3E 04 0A F4 C1 17 02 80 7D 00";
    static final String G5076 = "3E 00 05 0C";

    final List<Message> got = new ArrayList<>();

    @After
    public void stop() {
        Service.stop();
    }

    static byte[] hex(String s) {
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
        int len = 12 + p.length;
        return cat(new byte[] {(byte) len, (byte) (len >> 8), (byte) code, (byte) (code >> 8)}, hex(TS), p);
    }

    /** A DIAG log packet (command 0x10) holding one log item. */
    static byte[] packet(int code, String payload) {
        byte[] item = logItem(code, payload);
        return cat(new byte[] {0x10, 0, (byte) item.length, (byte) (item.length >> 8)}, item);
    }

    /** CRC-16/X-25 appended low byte first, 0x7D and 0x7E escaped, then the 0x7E terminator. */
    static byte[] frame(byte[] packet) {
        int crc = 0xFFFF;
        for (byte b : packet) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        crc ^= 0xFFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : cat(packet, new byte[] {(byte) crc, (byte) (crc >> 8)})) {
            if (b == 0x7D || b == 0x7E) {
                out.write(0x7D);
                b ^= 0x20;
            }
            out.write(b);
        }
        out.write(0x7E);
        return out.toByteArray();
    }

    static byte[] frame(int code, String payload) {
        return frame(packet(code, payload));
    }

    void open(String mode) {
        assertEquals(0, Service.open(mode));
        assertEquals(0, Service.start(got::add));
    }

    int push(byte[] bytes) {
        return Service.pushData(bytes, bytes.length);
    }

    /** Decodes one framed log packet and returns the only message it gives. */
    @SuppressWarnings("unchecked")
    <T extends Message> T decode(int code, String payload) {
        open("qmdl");
        assertEquals(1, push(frame(code, payload)));
        assertEquals(TIME, got.get(0).getTime());
        return (T) got.get(0);
    }

    static String vals(Object... v) {
        StringBuilder sb = new StringBuilder();
        for (Object o : v) {
            sb.append(sb.length() > 0 ? " " : "").append(o);
        }
        return sb.toString();
    }

    @Test
    public void decodesAStreamSplitAcrossCalls() {
        // the worked frame, with its 0x7E escaped, as it stands on the wire
        byte[] wire = hex("10 00 29 00 29 00 C2 B0 " + TS + "03 2D 01 3A 07 00 00 8A 4D 00 00 64 4B 7D 5E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00 30 C4 7E");
        byte[] stream = cat(wire, frame(0xB16E, B16E), frame(0x5076, G5076));
        assertArrayEquals(frame(0xB0C2, B0C2_V3), wire);
        open("qmdl");
        int cut = wire.length + 20;
        assertEquals(1, Service.pushData(stream, cut));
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
        for (String payload : new String[] {B0C2_V3, "02 2D 01 3A 07 8A 4D 64 4B 7E B3 A2 01 40 9C 03 00 00 00 CC 01 02 01 00 00"}) {
            got.clear();
            Lte0xb0c2Message m = decode(0xB0C2, payload);
            assertEquals(0xB0C2, m.getType());
            assertEquals(Message.NETWORK_LTE, m.getNetwork());
            assertEquals("301 1850 19850 27439998 -25536 3 460 2 1", vals(m.getPci(), m.getDl_EARFCN(), m.getUl_EARFCN(),
                    m.getCellid(), m.getTac(), m.getFreqBI(), m.getMcc(), m.getNumOfDig(), m.getMnc()));
            assertSame(LTE_BANDWIDTH.LTE_BAND_20M, m.getDl_bandwidth());
            assertSame(LTE_BANDWIDTH.LTE_BAND_15M, m.getUl_bandwidth());
            assertSame(LTE_ALLOWED_ACCESS.FULL, m.getAllowAccess());
            Service.stop();
        }
    }

    @Test
    public void lteNasEmmState() {
        Lte0xb0eeMessage m = decode(0xB0EE, "02 03 00 00 13 00 62 01 06 64 F0 10 80 01 1A C0 12 34 56");
        assertEquals("1 6 4 6 0 0 1 15 128 1 26 192 18 52 86", vals(m.getGutivalid(), m.getUiId(), m.getMCC0(), m.getMCC1(),
                m.getMCC2(), m.getMNC0(), m.getMNC1(), m.getMNC2(), m.getNmeGroupId0(), m.getNmeGroupId1(), m.getMmeCode(),
                m.getmTmsi0(), m.getmTmsi1(), m.getmTmsi2(), m.getmTmsi3()));
    }

    @Test
    public void lteTxPowerTakesTheLastRecordOrTheMissingMarker() {
        Lte0xb16eMessage e = decode(0xB16E, B16E);
        assertEquals(-5f, e.getPuschTxPwr(), 0f);
        assertEquals(1, push(frame(0xB16E, "04 00 00 00")));
        assertNull(((Lte0xb16eMessage) got.get(1)).getPuschTxPwr());
        assertEquals(1, push(frame(0xB16F, "18 00 00 02 C8 48 81 20 1F 20 03 00 02 00 05 00 C8 18 BD 0C 41 10 03 00 FF FF F4 00")));
        assertEquals(-12f, ((Lte0xb16fMessage) got.get(2)).getPucchTxPwr(), 0f);
        // a count of two with only one whole record uses that record
        assertEquals(1, push(frame(0xB16F, "04 00 00 02 C8 48 81 20 1F 20 03 00 02 00 05 00 C8 18")));
        assertEquals(5f, ((Lte0xb16fMessage) got.get(3)).getPucchTxPwr(), 0f);
    }

    @Test
    public void skipsBadFramesAndUndecodedPackets() {
        open("qmdl");
        byte[] bad = frame(0x5076, G5076);
        bad[bad.length - 2] ^= 1;
        byte[] stream = cat(
                new byte[] {0x7E, 0x7E},                  // empty frames
                bad,                                      // CRC fails
                frame(hex("4B 12 00 00 01 02 03 04 05 06 07 08 09 0A 0B 0C 0D 0E")), // not a log packet
                frame(0x1234, "00 01 02"),                // log code not decoded
                frame(0xB0EE, "03 03 00 00 13 00 62 01 06 64 F0 10 80 01 1A C0 12 34 56"), // version not decoded
                frame(0xB0C2, "03 2D 01 3A 07"),          // payload shorter than its layout
                frame(0x5134, "95 A2 03 05 41 9C 13 F0 62 1A 2B 00"),
                frame(0x5076, G5076));
        assertEquals(1, push(stream));
        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof Gsm0x5076Message);
    }

    @Test
    public void openStartPushStopFollowTheContract() {
        assertEquals(-1, Service.open("raw"));
        assertEquals(-1, Service.open(null));
        assertEquals(-1, Service.start(got::add));
        byte[] f = frame(0x5076, G5076);
        assertEquals(-1, push(f));
        assertEquals(0, Service.open("qmdl"));
        assertEquals(-1, Service.start(null));
        assertEquals(-1, push(f));
        assertEquals(0, Service.start(got::add));
        assertEquals(0, push(Arrays.copyOf(f, 3)));
        Service.stop();
        assertEquals(-1, push(f));
        open("qmdl");
        assertEquals(1, push(f)); // the bytes buffered before stop are gone
        assertEquals(1, got.size());
    }

    @Test
    public void handlerExceptionReachesTheCaller() {
        assertEquals(0, Service.open("qmdl"));
        Service.start(m -> {
            throw new IllegalStateException("full");
        });
        try {
            push(cat(frame(0x5076, G5076), frame(0x5076, G5076)));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("full", expected.getMessage());
        }
    }

    @Test
    public void dlfRecordsDecode() {
        open("dlf");
        byte[] stream = cat(logItem(0x5076, G5076), new byte[] {1, 0}, hex("04 00 00 00"), logItem(0xB16E, B16E));
        assertEquals(1, Service.pushData(stream, 30));
        assertEquals(1, push(Arrays.copyOfRange(stream, 30, stream.length)));
        assertTrue(got.get(0) instanceof Gsm0x5076Message);
        assertEquals(-5f, ((Lte0xb16eMessage) got.get(1)).getPuschTxPwr(), 0f);
        assertEquals(TIME, got.get(1).getTime());
    }
}
