/*
 * Carries one LTE neighbouring-cell measurement (channel, PCI, RSRQ, RSRP) and parcels it field by
 * field. The private Parcel constructor reads the two ints and two floats in the same order that
 * writeToParcel writes them.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

public class LTENcellInfo implements Parcelable{
	/**
	 * Integer fields start at Integer.MAX_VALUE and float fields at NaN until a setter stores a
	 * reading.
	 */
	private int EARFCN=Integer.MAX_VALUE;
	private int PCI=Integer.MAX_VALUE;
	private float RSRQ=Float.NaN;
	private float RSRP=Float.NaN;

	public LTENcellInfo()
	{
	}
	
	public float getRSRQ() {
		return RSRQ;
	}

	public void setRSRQ(float rSRQ) {
		RSRQ = rSRQ;
	}

	public float getRSRP() {
		return RSRP;
	}

	public void setRSRP(float rSRP) {
		RSRP = rSRP;
	}

	public int getEARFCN() {
		return EARFCN;
	}

	public void setEARFCN(int eARFCN) {
		EARFCN = eARFCN;
	}

	public int getPCI() {
		return PCI;
	}

	public void setPCI(int pCI) {
		PCI = pCI;
	}
	
	/**
	 * An unset RSRQ or RSRP is NaN, which %.2f prints as NaN rather than as a number.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("NcellInfo\r\n");
		sb.append(String.format("EARFCN:%d\r\n", EARFCN));
		sb.append(String.format("PCI:%d\r\n", PCI));
		sb.append(String.format("RSRQ:%.2fdB\r\n", RSRQ));
		sb.append(String.format("RSRP:%.2fdBm\r\n", RSRP));
		return sb.toString();
	}
	

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Both int fields come before both floats; reordering here without changing the constructor
	 * would misread every field after the change.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(EARFCN);
		dest.writeInt(PCI);
		dest.writeFloat(RSRQ);
		dest.writeFloat(RSRP);
	}
	
    public static final Parcelable.Creator<LTENcellInfo> CREATOR = new Parcelable.Creator<LTENcellInfo>(){

		@Override
		public LTENcellInfo createFromParcel(Parcel in) {
			return new LTENcellInfo(in);
		}

		@Override
		public LTENcellInfo[] newArray(int size) {
			return new LTENcellInfo[size];
		}
    	
    };
    
	private LTENcellInfo(Parcel in)
	{
		this.EARFCN = in.readInt();
		this.PCI = in.readInt();
		this.RSRQ = in.readFloat();
		this.RSRP = in.readFloat();
	}

	

}
