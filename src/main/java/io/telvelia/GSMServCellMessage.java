/*
 * Carries the serving-cell state as a Message tagged with the GSM network and serving-cell type,
 * and sends it across processes as a Parcelable. The public constructor tags the message and calls
 * reset to load placeholder values, and setters then fill in readings. writeToParcel writes the
 * Message header (time, network, type) followed by the cell fields. The private Parcel
 * constructor, reached through CREATOR, must read them back in the same order and widths.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

import io.telvelia.Enumeration.BAND_TYPE;

public class GSMServCellMessage extends Message implements Parcelable {
	private int EARFCN;
	private short BSIC;
	private byte RXLEV;
	private int CI;
	private int LAC;
	private short MCC;
	private short MNC;
	private int C1;
	private int C2;

	private byte RXQUAL;
	private byte Txpwr;
	private byte DTX;
	private BAND_TYPE band;
	private byte RLTC;

	public byte getDTX() {
		return DTX;
	}

	public void setDTX(byte dTX) {
		DTX = dTX;
	}	

	public GSMServCellMessage() {
		super();
		// The type and network tag this message kind.
		this.setType(GSM_MESSAGE_SCELL);
		this.setNetwork(NETWORK_GSM);
		reset();
	}

	/**
	 * Puts fields back to placeholders: most take their type's maximum, CI and LAC take 65535, DTX
	 * takes 0 and band takes the current-setting band, while C1 and C2 keep whatever they held.
	 */
	public void reset() {
		DTX=0x0;
		EARFCN = Integer.MAX_VALUE;
		BSIC = Short.MAX_VALUE;
		RXLEV = Byte.MAX_VALUE;
		CI = 65535;
		LAC = 65535;
		MCC = Short.MAX_VALUE;
		MNC = Short.MAX_VALUE;
		RXQUAL = Byte.MAX_VALUE;
		Txpwr = Byte.MAX_VALUE;
		band = BAND_TYPE.GSM_BAND_Cur_Setting;
		RLTC = Byte.MAX_VALUE;
	}

	public BAND_TYPE getBand() {
		return band;
	}

	public void setBand(BAND_TYPE band) {
		this.band = band;
	}

	public byte getTxpwr() {
		return Txpwr;
	}

	public void setTxpwr(byte txpwr) {
		Txpwr = txpwr;
	}

	public byte getRXQUAL() {
		return RXQUAL;
	}

	public void setRXQUAL(byte rXQUAL) {
		RXQUAL = rXQUAL;
	}

	public int getEARFCN() {
		return EARFCN;
	}

	public void setEARFCN(int eARFCN) {
		EARFCN = eARFCN;
	}

	public short getBSIC() {
		return BSIC;
	}

	public void setBSIC(short bSIC) {
		BSIC = bSIC;
	}

	public byte getRXLEV() {
		return RXLEV;
	}

	public void setRXLEV(byte rXLEV) {
		RXLEV = rXLEV;
	}

	public int getCI() {
		return CI;
	}

	public void setCI(int cI) {
		CI = cI;
	}

	public int getLAC() {
		return LAC;
	}

	public void setLAC(int lAC) {
		LAC = lAC;
	}

	public short getMCC() {
		return MCC;
	}

	public void setMCC(short mCC) {
		MCC = mCC;
	}

	public short getMNC() {
		return MNC;
	}

	public void setMNC(short mNC) {
		MNC = mNC;
	}

	public static final int UPDATE_INTERVAL = 1000;

	public static int getUpdateInterval() {
		return GSMServCellMessage.UPDATE_INTERVAL;
	}

	public static Parcelable.Creator<GSMServCellMessage> getCreator() {
		return CREATOR;
	}

	public int getC1() {
		return C1;
	}

	public void setC1(int c1) {
		C1 = c1;
	}

	public int getC2() {
		return C2;
	}

	public void setC2(int c2) {
		C2 = c2;
	}

	public byte getRLTC() {
		return RLTC;
	}

	public void setRLTC(byte rLTC) {
		RLTC = rLTC;
	}

	/**
	 * Prints only the identity and level fields; RXQUAL, Txpwr, DTX, band and RLTC are left out of
	 * the text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GSMServCellMessage\r\n");
		sb.append(String.format("EARFCN:%d\r\n", EARFCN));
		sb.append(String.format("RXLEV:%.2f\r\n", (float) RXLEV));
		sb.append(String.format("BSIC:%d\r\n", BSIC));
		sb.append(String.format("CI:%d\r\n", CI));
		sb.append(String.format("LAC:%d\r\n", LAC));
		sb.append(String.format("MCC:%d\r\n", MCC));
		sb.append(String.format("MNC:%d\r\n", MNC));
		sb.append(String.format("C1:%d\r\n", C1));
		sb.append(String.format("C2:%d\r\n", C2));

		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This order is the wire format: RXLEV is a single byte between two ints, while BSIC, MCC and
	 * MNC are widened to int. Any change here must be mirrored in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(getTime());
		dest.writeInt(getNetwork());
		dest.writeInt(getType());
		dest.writeInt(EARFCN);
		dest.writeByte(RXLEV);
		dest.writeInt(BSIC);
		dest.writeInt(CI);
		dest.writeInt(LAC);
		dest.writeInt(MCC);
		dest.writeInt(MNC);
		dest.writeInt(C1);
		dest.writeInt(C2);
		dest.writeByte(RXQUAL);
		dest.writeByte(Txpwr);
		// The band travels as its index and is rebuilt with BAND_TYPE.valueOf on read, so band
		// must not be null at this point.
		dest.writeInt(this.band.getIndex());
		dest.writeByte(RLTC);
	}

	public static final Parcelable.Creator<GSMServCellMessage> CREATOR = new Parcelable.Creator<GSMServCellMessage>() {

		@Override
		public GSMServCellMessage createFromParcel(Parcel in) {
			return new GSMServCellMessage(in);
		}

		@Override
		public GSMServCellMessage[] newArray(int size) {
			return new GSMServCellMessage[size];
		}

	};

	/**
	 * Reads the header first and then the fields in writeToParcel's order; the short fields come
	 * back as ints cast down, which is exact for values that started as shorts.
	 */
	private GSMServCellMessage(Parcel in) {

		setTime(in.readLong());
		setNetwork(in.readInt());
		setType(in.readInt());
		this.EARFCN = in.readInt();
		this.RXLEV = in.readByte();
		this.BSIC = (short) in.readInt();
		this.CI = in.readInt();
		this.LAC = in.readInt();
		this.MCC = (short) in.readInt();
		this.MNC = (short) in.readInt();
		this.C1 = in.readInt();
		this.C2 = in.readInt();
		this.RXQUAL = in.readByte();
		this.Txpwr = in.readByte();
		this.band = BAND_TYPE.valueOf(in.readInt());
		this.RLTC = in.readByte();
	}

}
