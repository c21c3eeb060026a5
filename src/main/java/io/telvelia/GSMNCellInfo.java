/*
 * Carries one neighbouring-cell reading (channel number, BSIC, receive level, C1, C2) and lets it
 * cross process boundaries as a Parcelable. writeToParcel and the private Parcel constructor must
 * keep the same field order and widths, because CREATOR rebuilds the object by reading the values
 * back in exactly that sequence.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

public class GSMNCellInfo implements Parcelable{
	/**
	 * Each field starts at its type's maximum value until a setter stores a reading, so RXLEV
	 * reads 127 on a fresh object.
	 */
	private int EARFCN=Integer.MAX_VALUE;
	private short BSIC=Short.MAX_VALUE;
	private byte RXLEV=Byte.MAX_VALUE;
	private int C1=Integer.MAX_VALUE;
	private int C2=Integer.MAX_VALUE;

	public GSMNCellInfo()
	{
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
	

	public static Parcelable.Creator<GSMNCellInfo> getCreator() {
		return CREATOR;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("NcellInfo\r\n");
		sb.append(String.format("EARFCN:%d\r\n", EARFCN));
		sb.append(String.format("BSIC:%d\r\n", BSIC));
		// RXLEV is widened to float only so that %.2f can print it with two decimals.
		sb.append(String.format("RXLEV:%.2fdB\r\n", (float) RXLEV));
		sb.append(String.format("C1:%d\r\n", C1));
		sb.append(String.format("C2:%d\r\n", C2));

		return sb.toString();
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(EARFCN);
		// BSIC is sent as an int and narrowed back to short on read, so any short value survives
		// the round trip.
		dest.writeInt(BSIC);
		dest.writeByte(RXLEV);
		dest.writeInt(C1);
		dest.writeInt(C2);
	}
	
    public static final Parcelable.Creator<GSMNCellInfo> CREATOR = new Parcelable.Creator<GSMNCellInfo>(){

		@Override
		public GSMNCellInfo createFromParcel(Parcel in) {
			return new GSMNCellInfo(in);
		}

		@Override
		public GSMNCellInfo[] newArray(int size) {
			return new GSMNCellInfo[size];
		}
    	
    };
    
	private GSMNCellInfo(Parcel in)
	{
		this.EARFCN = in.readInt();
		this.BSIC = (short) in.readInt();
		this.RXLEV = in.readByte();
		this.C1 = in.readInt();
		this.C2 = in.readInt();
	}
	
	

}
