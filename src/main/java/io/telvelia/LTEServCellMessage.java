/*
 * Carries LTE serving-cell identifiers and is tagged as type MESSAGE_SCELL on NETWORK_LTE. The
 * public constructor sets those tags and then reset() marks every field as unset. The class
 * implements Parcelable: writeToParcel writes time, network and type, then eight fields as ints,
 * and the private Parcel constructor reads them back in the same order. Short fields are widened
 * to int when written and cast back to short when read.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

import io.telvelia.Enumeration.LTE_BANDWIDTH;

public class LTEServCellMessage extends Message implements Parcelable {
	public static final int UPDATE_INTERVAL = 1000;
	private int EARFCN;
	private short PCI;
	private int cellId;
	private short TAC;
	private short MCC;
	private short MNC;
	private LTE_BANDWIDTH Band;
	private int FreBand;

	public LTEServCellMessage() {
		super();
		setType(MESSAGE_SCELL);
		setNetwork(NETWORK_LTE);
		// Without this call the numeric fields would start at 0, which cannot be told apart from a
		// real reading of 0.
		reset();
	}

	/**
	 * Sets every number to its type's MAX_VALUE and Band to INVALID, marking all of them as unset.
	 * It leaves the time, network and type inherited from Message unchanged.
	 */
	public void reset() {
		EARFCN = Integer.MAX_VALUE;
		PCI = Short.MAX_VALUE;
		cellId = Integer.MAX_VALUE;
		TAC = Short.MAX_VALUE;
		MCC = Short.MAX_VALUE;
		MNC = Short.MAX_VALUE;
		FreBand = Integer.MAX_VALUE;
		Band = LTE_BANDWIDTH.INVALID;
	}

	public int getEARFCN() {
		return EARFCN;
	}

	public void setEARFCN(int eARFCN) {
		EARFCN = eARFCN;
	}

	public short getPCI() {
		return PCI;
	}

	public void setPCI(short pCI) {
		PCI = pCI;
	}

	public int getCellId() {
		return cellId;
	}

	public void setCellId(int cellId) {
		this.cellId = cellId;
	}

	public short getTAC() {
		return TAC;
	}

	public void setTAC(short tAC) {
		TAC = tAC;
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

	public LTE_BANDWIDTH getBand() {
		return Band;
	}

	public void setBand(LTE_BANDWIDTH band) {
		Band = band;
	}

	public int getFreBand() {
		return FreBand;
	}

	public void setFreBand(int freBand) {
		FreBand = freBand;
	}

	/**
	 * Band prints through %s as the constant name, such as LTE_BAND_20M, not its label. Time,
	 * network and type are not included.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ServCellMessage\r\n");
		sb.append(String.format("EARFCN:%d\r\n", EARFCN));
		sb.append(String.format("PCI:%d\r\n", PCI));
		sb.append(String.format("cellId:%d\r\n", cellId));
		sb.append(String.format("TAC:%d\r\n", TAC));
		sb.append(String.format("MCC:%d\r\n", MCC));
		sb.append(String.format("MNC:%d\r\n", MNC));
		sb.append(String.format("BAND:%s\r\n", Band));
		sb.append(String.format("FreBand:%d\r\n", FreBand));
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Any change to this write order must be mirrored in the Parcel constructor, or every
		// later field is read into the wrong slot.
		dest.writeLong(this.getTime());
		dest.writeInt(this.getNetwork());
		dest.writeInt(this.getType());

		dest.writeInt(this.EARFCN);
		// Shorts are widened to int, so for example Short.MAX_VALUE is written as 32767.
		dest.writeInt(this.PCI);
		dest.writeInt(this.cellId);
		dest.writeInt(this.TAC);
		dest.writeInt(this.MCC);
		dest.writeInt(this.MNC);
		// Band is stored as its code. INVALID is written as Integer.MAX_VALUE and restored as
		// INVALID by valueOf's default case.
		dest.writeInt(this.Band.getIndex());
		dest.writeInt(this.FreBand);
	}

	/**
	 * Parcelable needs this static field to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<LTEServCellMessage> CREATOR = new Creator<LTEServCellMessage>() {
		@Override
		public LTEServCellMessage createFromParcel(Parcel in) {
			return new LTEServCellMessage(in);
		}

		@Override
		public LTEServCellMessage[] newArray(int size) {
			return new LTEServCellMessage[size];
		}
	};

	/**
	 * Does not chain to the public constructor, so reset() is not run. Every field is assigned
	 * straight from the parcel instead.
	 */
	private LTEServCellMessage(Parcel in) {

		this.setTime(in.readLong());
		this.setNetwork(in.readInt());
		this.setType(in.readInt());
		this.EARFCN = in.readInt();
		// The cast loses nothing for values that writeToParcel took from a short field.
		this.PCI = (short) in.readInt();
		this.cellId = in.readInt();
		this.TAC = (short) in.readInt();
		this.MCC = (short) in.readInt();
		this.MNC = (short) in.readInt();
		this.Band = LTE_BANDWIDTH.valueOf(in.readInt());
		this.FreBand = in.readInt();
	}
}
