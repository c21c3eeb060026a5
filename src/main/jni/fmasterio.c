/*
 * fmasterio: the native side of io.telvelia.Service.
 *
 * Turns a Qualcomm DIAG byte stream (HDLC-framed as the modem's diag port and .qmdl files give it,
 * or unframed log records as in .dlf files) into io.telvelia message objects and hands each one to
 * the MessageHandler given to Service.start, on the thread that calls Service.pushData.
 * Byte layouts: the project's DIAG layout notes (framing, log header, and one table per log code).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define MODE_NONE 0
#define MODE_QMDL 1
#define MODE_DLF 2

static int g_mode = MODE_NONE;
static jobject g_handler;
static jmethodID g_handle;
static uint8_t *g_buf;
static size_t g_len, g_cap;

/* ---- little-endian readers and bit fields ---- */

static unsigned u8(const uint8_t *p, int o) { return p[o]; }
static unsigned u16(const uint8_t *p, int o) { return p[o] | (p[o + 1] << 8); }
static uint32_t u32(const uint8_t *p, int o) { return (uint32_t)u16(p, o) | ((uint32_t)u16(p, o + 2) << 16); }
static uint64_t u64(const uint8_t *p, int o) { return (uint64_t)u32(p, o) | ((uint64_t)u32(p, o + 4) << 32); }
static uint32_t bits(uint32_t w, int lo, int hi) { return (w >> lo) & (uint32_t)((1ull << (hi - lo + 1)) - 1); }
/* 7-bit two's complement */
static int s7(uint32_t x) { return x >= 64 ? (int)x - 128 : (int)x; }

static double rsrp(uint32_t x) { return x * 0.0625 - 180; }
static double rsrq(uint32_t x) { return x * 0.0625 - 30; }
static double rssi(uint32_t x) { return x * 0.0625 - 110; }
static double snr(uint32_t x) { return x * 0.1 - 20; }

/* ---- JNI helpers: objects built with their own constructor, filled through their setters ---- */

static jobject create(JNIEnv *env, const char *name)
{
	if ((*env)->ExceptionCheck(env))
		return NULL;
	jclass cls = (*env)->FindClass(env, name);
	if (cls == NULL)
		return NULL;
	jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
	jobject obj = init ? (*env)->NewObject(env, cls, init) : NULL;
	(*env)->DeleteLocalRef(env, cls);
	return obj;
}

/* Calls the void method name(sig) on obj; does nothing once an exception is pending. */
static void call(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
	if (obj == NULL || (*env)->ExceptionCheck(env))
		return;
	jclass cls = (*env)->GetObjectClass(env, obj);
	jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
	(*env)->DeleteLocalRef(env, cls);
	if (m == NULL)
		return;
	va_list ap;
	va_start(ap, sig);
	(*env)->CallVoidMethodV(env, obj, m, ap);
	va_end(ap);
}

/* Hands child to parent through adder(sig), then frees the local reference. */
static void add(JNIEnv *env, jobject parent, const char *adder, const char *sig, jobject child)
{
	call(env, parent, adder, sig, child);
	if (child)
		(*env)->DeleteLocalRef(env, child);
}

#define B(o, n, v) call(env, o, n, "(B)V", (jint)(jbyte)(v))
#define S(o, n, v) call(env, o, n, "(S)V", (jint)(jshort)(v))
#define I(o, n, v) call(env, o, n, "(I)V", (jint)(v))
#define F(o, n, v) call(env, o, n, "(F)V", (double)(float)(v))

/* ---- LTE 0xB0C2, 0xB0EE, 0xB16E, 0xB16F ---- */

static jobject lte_b0c2(JNIEnv *env, const uint8_t *p, int n)
{
	int v3 = u8(p, 0) == 3;
	if ((u8(p, 0) != 2 && !v3) || n < (v3 ? 29 : 25))
		return NULL;
	int d = v3 ? 4 : 0; /* the two EARFCNs are 2 bytes wider in version 3 */
	jobject m = create(env, "io/telvelia/LteMessage/Lte0xb0c2Message");
	S(m, "setPci", u16(p, 1));
	I(m, "setDl_EARFCN", v3 ? u32(p, 3) : u16(p, 3));
	I(m, "setUl_EARFCN", v3 ? u32(p, 7) : u16(p, 5));
	I(m, "setDl_bandwidth", u8(p, 7 + d));
	I(m, "setUl_bandwidth", u8(p, 8 + d));
	I(m, "setCellid", u32(p, 9 + d));
	S(m, "setTac", u16(p, 13 + d));
	I(m, "setFreqBI", u32(p, 15 + d));
	S(m, "setMcc", u16(p, 19 + d));
	B(m, "setNumOfDig", u8(p, 21 + d));
	S(m, "setMnc", u16(p, 22 + d));
	I(m, "setAllowAccess", u8(p, 24 + d));
	return m;
}

static jobject lte_b0ee(JNIEnv *env, const uint8_t *p, int n)
{
	if (u8(p, 0) != 2 || n < 19)
		return NULL;
	jobject m = create(env, "io/telvelia/LteMessage/Lte0xb0eeMessage");
	B(m, "setGutivalid", u8(p, 7));
	S(m, "setUiId", u8(p, 8));
	S(m, "setMCC0", u8(p, 9) & 0xF);
	S(m, "setMCC1", u8(p, 9) >> 4);
	S(m, "setMCC2", u8(p, 10) & 0xF);
	S(m, "setMNC2", u8(p, 10) >> 4);
	S(m, "setMNC0", u8(p, 11) & 0xF);
	S(m, "setMNC1", u8(p, 11) >> 4);
	S(m, "setNmeGroupId0", u8(p, 12));
	S(m, "setNmeGroupId1", u8(p, 13));
	S(m, "setMmeCode", u8(p, 14));
	S(m, "setmTmsi0", u8(p, 15));
	S(m, "setmTmsi1", u8(p, 16));
	S(m, "setmTmsi2", u8(p, 17));
	S(m, "setmTmsi3", u8(p, 18));
	return m;
}

/* 0xB16E and 0xB16F (versions 4 and v2): Tx power of the newest complete 12-byte record, 65535 when there is none. */
static jobject lte_txpwr(JNIEnv *env, const uint8_t *p, int n, unsigned v2, const char *cls, const char *setter)
{
	if ((u8(p, 0) != 4 && u8(p, 0) != v2) || n < 4)
		return NULL;
	int recs = u8(p, 3);
	if (recs > (n - 4) / 12)
		recs = (n - 4) / 12;
	jobject m = create(env, cls);
	F(m, setter, recs ? (int8_t)bits(u32(p, 4 + 12 * (recs - 1)), 14, 21) : 65535);
	return m;
}

/* ---- LTE ML1 0xB179, 0xB17F, 0xB192, 0xB193 ---- */

static jobject lte_b179(JNIEnv *env, const uint8_t *p, int n)
{
	if (u8(p, 0) != 4 || n < 28 || n < 28 + 12 * (int)u8(p, 24))
		return NULL;
	jobject m = create(env, "io/telvelia/LteMessage/Lte0xb179Message");
	B(m, "setSerCellIdx", u8(p, 4) & 7);
	I(m, "setEARFCN", u32(p, 8));
	S(m, "setSerPCI", u16(p, 12));
	S(m, "setSFN", u16(p, 14));
	F(m, "setSerFilteredRSRP", rsrp((int16_t)u16(p, 16)));
	F(m, "setSerFilteredRSRQ", rsrq((int16_t)u16(p, 20)));
	for (int i = 0, c = 28; i < (int)u8(p, 24); i++, c += 12) {
		jobject cell = create(env, "io/telvelia/LteMessage/Lte0xb179MeasNcell");
		S(cell, "setPci", u16(p, c));
		F(cell, "setRSRP", rsrp((int16_t)u16(p, c + 2)));
		F(cell, "setRSRQ", rsrq((int16_t)u16(p, c + 6)));
		add(env, m, "addMeasNcell", "(Lio/telvelia/LteMessage/Lte0xb179MeasNcell;)V", cell);
	}
	return m;
}

static jobject lte_b17f(JNIEnv *env, const uint8_t *p, int n)
{
	if (u8(p, 0) != 5 || n < 36)
		return NULL;
	jobject m = create(env, "io/telvelia/LteMessage/Lte0xb17fMessage");
	I(m, "setEARFCN", u32(p, 4));
	S(m, "setPci", bits(u16(p, 8), 0, 8));
	B(m, "setServlayer_priority", bits(u16(p, 8), 9, 15));
	F(m, "setMs_rsrp", rsrp(bits(u32(p, 12), 0, 11)));
	F(m, "setAvg_rsrp", rsrp(bits(u32(p, 16), 0, 11)));
	F(m, "setMs_rsrq", rsrq(bits(u32(p, 20), 0, 9)));
	F(m, "setAvg_rsrq", rsrq(bits(u32(p, 20), 20, 29)));
	F(m, "setMsrssi", rssi(bits(u32(p, 24), 10, 20)));
	uint32_t w = u32(p, 28);
	F(m, "setQrxlevmin", 2.0 * bits(w, 0, 5) - 140);
	B(m, "setpMax", s7(bits(w, 6, 12)));
	B(m, "setMaxUetxpower", bits(w, 13, 18));
	B(m, "setSrxlev", s7(bits(w, 19, 25)));
	B(m, "setConsecDrxcycl", bits(w, 26, 31));
	w = u32(p, 32);
	S(m, "setSintrasearch", bits(w, 0, 5));
	B(m, "setsNonintrasear", bits(w, 6, 11));
	B(m, "setlMeasureUpdate", bits(w, 12, 12));
	I(m, "setMeasRules", bits(w, 13, 16));
	if (u8(p, 1) == 1 && n >= 40) { /* Rel-9 word */
		w = u32(p, 36);
		B(m, "setQqualmin", s7(bits(w, 0, 6)));
		B(m, "setSqual", s7(bits(w, 7, 13)));
		B(m, "setIntraSearch", bits(w, 14, 19));
		B(m, "setNoIntraSearch", bits(w, 20, 25));
	}
	return m;
}

static int emit(JNIEnv *env, jobject msg);

/* 0xB192: one message per response sub-packet (ID 27, version 2); returns how many were handed on, -1 on an exception. */
static int lte_b192(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 4 || u8(p, 0) != 1)
		return 0;
	int sent = 0;
	for (int k = 0, s = 4; k < (int)u8(p, 1) && s + 4 <= n; k++) {
		int size = u16(p, s + 2);
		if (size < 4 || s + size > n)
			break;
		unsigned h = size >= 8 ? u16(p, s + 6) : 0;
		int cells = bits(h, 0, 5);
		if (u8(p, s) == 27 && u8(p, s + 1) == 2 && size >= 8 && (cells == 0 || (size - 8) / cells >= 52)) {
			int stride = cells ? (size - 8) / cells : 0;
			jobject m = create(env, "io/telvelia/LteMessage/Lte0xb192Message");
			S(m, "seteArfcn", u16(p, s + 4));
			call(env, m, "setDuplexMode", "(C)V", (jint)(bits(h, 7, 8) == 0 ? 'F' : bits(h, 7, 8) == 1 ? 'T' : '?'));
			for (int i = 0, c = s + 8; i < cells; i++, c += stride) {
				jobject cell = create(env, "io/telvelia/LteMessage/Lte0xb192NcellMeasRsp");
				S(cell, "setPci", bits(u32(p, c), 0, 9));
				S(cell, "setFrequencyOffset", bits(u32(p, c), 10, 25));
				F(cell, "setInstRsrpRx0", rsrp(bits(u32(p, c + 4), 0, 11)));
				F(cell, "setInstRsrpRx1", rsrp(bits(u32(p, c + 8), 0, 11)));
				F(cell, "setInstRsrp", rsrp(bits(u16(p, c + 12), 0, 11)));
				F(cell, "setInstRsrqRx0", rsrq(bits(u32(p, c + 16), 0, 9)));
				F(cell, "setInstRsrqRx1", rsrq(bits(u32(p, c + 16), 10, 19)));
				F(cell, "setInstRsrq", rsrq(bits(u32(p, c + 20), 10, 19)));
				F(cell, "setInstRssiRx0", rssi(bits(u32(p, c + 24), 0, 10)));
				F(cell, "setInstRssiRx1", rssi(bits(u32(p, c + 28), 0, 10)));
				F(cell, "setInstRssi", rssi(bits(u32(p, c + 28), 11, 21)));
				add(env, m, "addNcell", "(Lio/telvelia/LteMessage/Lte0xb192NcellMeasRsp;)V", cell);
			}
			if (emit(env, m) < 0)
				return -1;
			sent++;
		}
		s += size;
	}
	return sent;
}

static jobject lte_b193(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 4 || u8(p, 0) != 1)
		return NULL;
	jobject m = create(env, "io/telvelia/LteMessage/Lte0xb193Message");
	for (int k = 0, s = 4; k < (int)u8(p, 1) && s + 4 <= n; k++) {
		int size = u16(p, s + 2);
		if (size < 4 || s + size > n)
			break;
		int cells = size >= 12 ? (int)u16(p, s + 8) : 0;
		if (u8(p, s) == 25 && u8(p, s + 1) == 19 && cells > 0 && (size - 12) / cells >= 88) {
			int stride = (size - 12) / cells;
			for (int i = 0, c = s + 12; i < cells; i++, c += stride) {
				jobject r = create(env, "io/telvelia/LteMessage/LteIdleServCellMeasResult");
				I(r, "seteArfcn", u32(p, s + 4));
				S(r, "setPci", bits(u16(p, c), 0, 8));
				I(r, "setPad", u16(p, c + 2));
				S(r, "setSfn", bits(u16(p, c + 4), 0, 9));
				I(r, "setCellTiming0", bits(u32(p, c + 8), 1, 19));
				I(r, "setCellTiming1", bits(u32(p, c + 12), 0, 18));
				S(r, "setSfn0", bits(u32(p, c + 12), 19, 28));
				S(r, "setSfn1", bits(u32(p, c + 16), 0, 9));
				F(r, "setInstRsrpRx0", rsrp(bits(u32(p, c + 16), 10, 21)));
				F(r, "setInstRsrpRx1", rsrp(bits(u32(p, c + 20), 12, 23)));
				F(r, "setInstRsrp", rsrp(bits(u32(p, c + 24), 12, 23)));
				F(r, "setInstRsrqRx0", rsrq(bits(u32(p, c + 28), 12, 21)));
				F(r, "setInstRsrqRx1", rsrq(bits(u32(p, c + 32), 0, 9)));
				F(r, "setInstRsrq", rsrq(bits(u32(p, c + 32), 20, 29)));
				F(r, "setInstRssiRx0", rssi(bits(u32(p, c + 36), 10, 20)));
				F(r, "setInstRssiRx1", rssi(bits(u32(p, c + 36), 21, 31)));
				F(r, "setInstRssi", rssi(bits(u32(p, c + 40), 0, 10)));
				for (int j = 0; j < 5; j++)
					S(r, "AddQualcommPro", u16(p, c + 44 + 2 * j));
				S(r, "setResidualFreqError", u16(p, c + 54));
				F(r, "setSinrRx0", snr(bits(u32(p, c + 64), 0, 8)));
				F(r, "setSinrRx1", snr(bits(u32(p, c + 64), 9, 17)));
				add(env, m, "addSubPkt", "(Lio/telvelia/LteMessage/LteIdleServCellMeasResult;)V", r);
			}
		}
		s += size;
	}
	return m;
}

/* ---- GSM / GPRS ---- */

#define GSM(x) "io/telvelia/GsmMessage/" x
#define ADD_CELL(m, cls, e) add(env, m, "AddCellInfo", "(L" GSM(cls) ";)V", e)

static jobject gsm_5071(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 1 || n < 1 + 12 * (int)u8(p, 0))
		return NULL;
	jobject m = create(env, GSM("Gsm0x5071Message"));
	for (int i = 0, c = 1; i < (int)u8(p, 0); i++, c += 12) {
		jobject e = create(env, GSM("GsmCellInfo"));
		S(e, "setArfcn", u16(p, c) & 0x0FFF);
		B(e, "setBand", u16(p, c) >> 12);
		call(env, e, "setRxPwr", "(D)V", (int16_t)u16(p, c + 2) / 16.0);
		call(env, e, "setBsicKnown", "(Z)V", (jint)(u8(p, c + 4) != 0));
		B(e, "setbcc", u8(p, c + 5) & 7);
		B(e, "setncc", (u8(p, c + 5) >> 3) & 7);
		I(e, "setfnFlag", u32(p, c + 6));
		S(e, "setqbitFlag", u16(p, c + 10));
		ADD_CELL(m, "GsmCellInfo", e);
	}
	return m;
}

static jobject gsm_5076(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 4)
		return NULL;
	jobject m = create(env, GSM("Gsm0x5076Message"));
	S(m, "setArfcn", u16(p, 0));
	B(m, "settxLev", u8(p, 2));
	B(m, "setta", u8(p, 3));
	return m;
}

static jobject gsm_5134(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 13)
		return NULL;
	jobject m = create(env, GSM("Gsm0x5134Message"));
	S(m, "setbcchArfcn", u16(p, 0) & 0x0FFF);
	B(m, "setband", u16(p, 0) >> 12);
	B(m, "setncc", u8(p, 2));
	B(m, "setbcc", u8(p, 3));
	S(m, "setcellId", u16(p, 4));
	B(m, "setmccPart1", u8(p, 6));
	B(m, "setmccPart2", u8(p, 7));
	B(m, "setmncTemp", u8(p, 8));
	S(m, "setlac", (u8(p, 9) << 8) + u8(p, 10));
	B(m, "setcellSelectPrior", u8(p, 11));
	B(m, "setnccPermit", u8(p, 12));
	return m;
}

/* Size of the GsmChanConfig block at o, or a size past n when its frequency list is cut short. */
static int chan_cfg_size(const uint8_t *p, int n, int o) { return o + 8 <= n ? 8 + 2 * (int)u8(p, o + 7) : n + 1; }

static jobject chan_cfg(JNIEnv *env, const uint8_t *p, int o)
{
	jobject c = create(env, GSM("GsmChanConfig"));
	B(c, "setChanType", u8(p, o));
	B(c, "setSubChanNum", u8(p, o + 1));
	B(c, "setTn", u8(p, o + 2));
	B(c, "setTsc", u8(p, o + 3));
	B(c, "setHoppingFlg", u8(p, o + 4));
	B(c, "setMaio", u8(p, o + 5));
	B(c, "setHsn", u8(p, o + 6));
	int k = u8(p, o + 7);
	jshortArray freq = c ? (*env)->NewShortArray(env, k) : NULL;
	for (int j = 0; freq && j < k; j++) {
		jshort f = (jshort)u16(p, o + 8 + 2 * j);
		(*env)->SetShortArrayRegion(env, freq, j, 1, &f);
	}
	call(env, c, "setFreq", "([S)V", freq);
	if (freq)
		(*env)->DeleteLocalRef(env, freq);
	return c;
}

static jobject gsm_5135(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 10)
		return NULL;
	int bef = 10 + chan_cfg_size(p, n, 10); /* offset of befParPresent */
	if (bef >= n || (u8(p, bef) != 0 && bef + 1 + chan_cfg_size(p, n, bef + 1) > n))
		return NULL;
	jobject m = create(env, GSM("Gsm0x5135Message"));
	B(m, "setNumDedChans", u8(p, 0));
	B(m, "setDtxInd", u8(p, 1));
	B(m, "setPwrLevel", u8(p, 2));
	B(m, "setStartTimeValid", u8(p, 3));
	S(m, "setStartTime", u16(p, 4));
	B(m, "setCipherFlag", u8(p, 6));
	B(m, "setCipherAlg", u8(p, 7));
	B(m, "setChanMode1", u8(p, 8));
	B(m, "setChanMode2", u8(p, 9));
	add(env, m, "setAfterChanCfg", "(L" GSM("GsmChanConfig") ";)V", chan_cfg(env, p, 10));
	B(m, "setBefParPresent", u8(p, bef));
	if (u8(p, bef) != 0)
		add(env, m, "setBefChanCfg", "(L" GSM("GsmChanConfig") ";)V", chan_cfg(env, p, bef + 1));
	return m;
}

static jobject gsm_5137(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 17 || n < 17 + 14 * (int)u8(p, 16))
		return NULL;
	jobject m = create(env, GSM("Gsm0x5137Message"));
	S(m, "setArfcn", u16(p, 0));
	B(m, "setBand", u8(p, 2));
	B(m, "setservReLevAvg", u8(p, 3));
	I(m, "setservC1", u32(p, 4));
	I(m, "setservC2", u32(p, 8));
	B(m, "setservFiveSecTimeState", u8(p, 12));
	B(m, "setcellSelectStatus", u8(p, 13));
	B(m, "sethys", u8(p, 14));
	B(m, "setrecCellReselect", u8(p, 15));
	for (int i = 0, c = 17; i < (int)u8(p, 16); i++, c += 14) {
		jobject e = create(env, GSM("GsmNcellEle"));
		S(e, "setArfcn", u16(p, c));
		B(e, "setBand", u8(p, c + 2));
		B(e, "setrxLevAvg", u8(p, c + 3));
		I(e, "setnCell1", u32(p, c + 4));
		I(e, "setnCell2", u32(p, c + 8));
		B(e, "setfiveSecTimeState", u8(p, c + 12));
		B(e, "setservLai", u8(p, c + 13));
		ADD_CELL(m, "GsmNcellEle", e);
	}
	return m;
}

static jobject gsm_513a(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 8 || n < 8 + 6 * (int)u8(p, 7))
		return NULL;
	jobject m = create(env, GSM("Gsm0x513AMessage"));
	S(m, "setservBcchArfcn", u16(p, 0));
	B(m, "setBand", u8(p, 2));
	B(m, "setrxLevFullAvg", u8(p, 3));
	B(m, "setrxLevSubAvg", u8(p, 4));
	B(m, "setrxQualFullAvg", u8(p, 5));
	B(m, "setrxQualSubAvg", u8(p, 6));
	for (int i = 0, c = 8; i < (int)u8(p, 7); i++, c += 6) {
		jobject e = create(env, GSM("GsmNcellParam"));
		S(e, "setArfcn", u16(p, c));
		B(e, "setBand", u8(p, c + 2));
		B(e, "setrxLevAvg", u8(p, c + 3));
		B(e, "setbcc", u8(p, c + 4));
		B(e, "setncc", u8(p, c + 5));
		ADD_CELL(m, "GsmNcellParam", e);
	}
	return m;
}

/* The C1, C2, C31, C32 words at at, at+4, at+8, at+12, shared by the serving cell and each neighbour of 0x51FC. */
static void gprs_c(JNIEnv *env, jobject o, const uint8_t *p, int at)
{
	I(o, "setc1", u32(p, at));
	I(o, "setc2", u32(p, at + 4));
	I(o, "setc31", u32(p, at + 8));
	I(o, "setc32", u32(p, at + 12));
}

static jobject gsm_51fc(JNIEnv *env, const uint8_t *p, int n)
{
	if (n < 26 || n < 26 + 25 * (int)u8(p, 25))
		return NULL;
	jobject m = create(env, GSM("Gsm0x51FCMessage"));
	S(m, "setservBcchArfcn", u16(p, 0) & 0x0FFF);
	B(m, "setbcchBand", u16(p, 0) >> 12);
	S(m, "setservPbcchArfcn", u16(p, 2) & 0x0FFF);
	B(m, "setpbcchBand", u16(p, 2) >> 12);
	B(m, "setpriorClass", u8(p, 4));
	B(m, "setservGprsRxLevAvg", u8(p, 5));
	gprs_c(env, m, p, 6);
	B(m, "setservFiveSecTimeState", u8(p, 22));
	B(m, "setcellReselectStatus", u8(p, 23));
	B(m, "setrecentCellReselect", u8(p, 24));
	for (int i = 0, c = 26; i < (int)u8(p, 25); i++, c += 25) {
		jobject e = create(env, GSM("GPRSNcellInfo"));
		S(e, "setbcchArfcn", u16(p, c) & 0x0FFF);
		B(e, "setbcchBand", u16(p, c) >> 12);
		S(e, "setpbcchArfcn", u16(p, c + 2) & 0x0FFF);
		B(e, "setpbcchBand", u16(p, c + 2) >> 12);
		B(e, "setpriorClass", u8(p, c + 4));
		B(e, "setrxPwr", u8(p, c + 5));
		gprs_c(env, e, p, c + 6);
		B(e, "setfiveSecTimeState", u8(p, c + 22));
		B(e, "setcellReselectStatus", u8(p, c + 23));
		B(e, "setservLai", u8(p, c + 24));
		ADD_CELL(m, "GPRSNcellInfo", e);
	}
	return m;
}

/* ---- dispatch ---- */

static jlong g_time;

/* Sets the time on msg, hands it to the handler and frees it: 1 when handed on, -1 on an exception. */
static int emit(JNIEnv *env, jobject msg)
{
	if (msg != NULL) {
		call(env, msg, "setTime", "(J)V", g_time);
		if (!(*env)->ExceptionCheck(env))
			(*env)->CallVoidMethod(env, g_handler, g_handle, msg);
		(*env)->DeleteLocalRef(env, msg);
	}
	return (*env)->ExceptionCheck(env) ? -1 : msg != NULL;
}

/* Decodes one log item (code, timestamp, payload); returns how many messages were handed on, -1 on an exception. */
static int dispatch(JNIEnv *env, unsigned code, uint64_t ts, const uint8_t *p, int n)
{
	/* ticks of 1.25 ms since the GPS epoch, 1980-01-06 */
	g_time = (jlong)(315964800000ull + ((ts >> 16) * 5) / 4);
	if (code == 0xB192)
		return lte_b192(env, p, n);
	jobject m = NULL;
	if (n > 0) {
		switch (code) {
		case 0xB0C2: m = lte_b0c2(env, p, n); break;
		case 0xB0EE: m = lte_b0ee(env, p, n); break;
		case 0xB16E: m = lte_txpwr(env, p, n, 5, "io/telvelia/LteMessage/Lte0xb16eMessage", "setPuschTxPwr"); break;
		case 0xB16F: m = lte_txpwr(env, p, n, 24, "io/telvelia/LteMessage/Lte0xb16fMessage", "setPucchTxPwr"); break;
		case 0xB179: m = lte_b179(env, p, n); break;
		case 0xB17F: m = lte_b17f(env, p, n); break;
		case 0xB193: m = lte_b193(env, p, n); break;
		case 0x5071: m = gsm_5071(env, p, n); break;
		case 0x5076: m = gsm_5076(env, p, n); break;
		case 0x5134: m = gsm_5134(env, p, n); break;
		case 0x5135: m = gsm_5135(env, p, n); break;
		case 0x5137: m = gsm_5137(env, p, n); break;
		case 0x513A: m = gsm_513a(env, p, n); break;
		case 0x51FC: m = gsm_51fc(env, p, n); break;
		}
	}
	return emit(env, m);
}

/* CRC-16/X-25 */
static unsigned crc16(const uint8_t *p, size_t n)
{
	unsigned crc = 0xFFFF;
	while (n--) {
		crc ^= *p++;
		for (int i = 0; i < 8; i++)
			crc = crc & 1 ? (crc >> 1) ^ 0x8408 : crc >> 1;
	}
	return crc ^ 0xFFFF;
}

/* One unescaped frame: checks the CRC, then decodes it when it is a DIAG log packet. */
static int frame(JNIEnv *env, uint8_t *f, size_t n)
{
	if (n < 3 || crc16(f, n - 2) != u16(f, n - 2))
		return 0;
	n -= 2;
	if (n < 16 || f[0] != 0x10)
		return 0;
	unsigned len2 = u16(f, 4);
	if (len2 < 12 || len2 > n - 4)
		return 0;
	return dispatch(env, u16(f, 6), u64(f, 8), f + 16, len2 - 12);
}

/* Decodes every complete frame or record in g_buf; returns the count handed on, or -1 on an exception. */
static int decode(JNIEnv *env)
{
	int total = 0, r = 0;
	size_t pos = 0;
	if (g_mode == MODE_QMDL) {
		for (size_t i = 0; i < g_len && r >= 0; i++) {
			if (g_buf[i] != 0x7E)
				continue;
			/* unescape in place: the output never runs ahead of the input */
			size_t n = 0;
			for (size_t j = pos; j < i; j++)
				g_buf[pos + n++] = g_buf[j] == 0x7D && j + 1 < i ? g_buf[++j] ^ 0x20 : g_buf[j];
			r = frame(env, g_buf + pos, n);
			total += r > 0 ? r : 0;
			pos = i + 1;
		}
	} else {
		while (g_len - pos >= 2 && r >= 0) {
			size_t len = u16(g_buf, pos);
			if (len < 2) {
				pos += 2;
				continue;
			}
			if (len > g_len - pos)
				break;
			if (len >= 12) {
				r = dispatch(env, u16(g_buf, pos + 2), u64(g_buf, pos + 4), g_buf + pos + 12, len - 12);
				total += r > 0 ? r : 0;
			}
			pos += len;
		}
	}
	memmove(g_buf, g_buf + pos, g_len - pos);
	g_len -= pos;
	return r < 0 ? -1 : total;
}

static void reset(JNIEnv *env)
{
	if (g_handler)
		(*env)->DeleteGlobalRef(env, g_handler);
	g_handler = NULL;
	g_mode = MODE_NONE;
	g_len = 0;
}

/* ---- io.telvelia.Service ---- */

JNIEXPORT jint JNICALL Java_io_telvelia_Service_open(JNIEnv *env, jclass cls, jstring mode)
{
	if (mode == NULL)
		return -1;
	const char *m = (*env)->GetStringUTFChars(env, mode, NULL);
	if (m == NULL)
		return -1;
	int kind = strcmp(m, "qmdl") == 0 ? MODE_QMDL : strcmp(m, "dlf") == 0 ? MODE_DLF : MODE_NONE;
	(*env)->ReleaseStringUTFChars(env, mode, m);
	if (kind == MODE_NONE)
		return -1;
	reset(env);
	g_mode = kind;
	return 0;
}

JNIEXPORT jint JNICALL Java_io_telvelia_Service_start(JNIEnv *env, jclass cls, jobject handler)
{
	if (g_mode == MODE_NONE || handler == NULL)
		return -1;
	jclass hc = (*env)->FindClass(env, "io/telvelia/MessageHandler");
	if (hc == NULL)
		return -1;
	g_handle = (*env)->GetMethodID(env, hc, "handle", "(Lio/telvelia/Message;)V");
	(*env)->DeleteLocalRef(env, hc);
	if (g_handler)
		(*env)->DeleteGlobalRef(env, g_handler);
	g_handler = (*env)->NewGlobalRef(env, handler);
	return 0;
}

JNIEXPORT jint JNICALL Java_io_telvelia_Service_pushData(JNIEnv *env, jclass cls, jbyteArray bytes, jint len)
{
	if (g_handler == NULL)
		return -1;
	if (len > 0) {
		if (g_len + len > g_cap) {
			size_t cap = (g_len + len) * 2;
			uint8_t *b = realloc(g_buf, cap);
			if (b == NULL)
				return -1;
			g_buf = b;
			g_cap = cap;
		}
		(*env)->GetByteArrayRegion(env, bytes, 0, len, (jbyte *)g_buf + g_len);
		if ((*env)->ExceptionCheck(env))
			return -1;
		g_len += len;
	}
	return decode(env);
}

JNIEXPORT void JNICALL Java_io_telvelia_Service_stop(JNIEnv *env, jclass cls)
{
	reset(env);
}
