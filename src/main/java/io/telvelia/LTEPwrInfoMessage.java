/*
 * Carries one set of LTE power readings as a Message and parcels them. The public constructor tags
 * the network and type, then reset fills the readings with NaN, and setters replace them as values
 * arrive. writeToParcel writes the Message header (time, network, type) and then the readings. The
 * private Parcel constructor, reached via CREATOR, reads them back in that same order.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * NETWORK_LTE, MESSAGE_PWR_INFO. Ten float measurements, each NaN until reported.
 */
public class LTEPwrInfoMessage extends Message  implements Parcelable{
	private float RSSI;
	private float RSRQ;
	private float RSRP;

	private float PRACH_TxPwr;
	private float PUSCH_TxPwr;
	private float PUCCH_TxPwr;
	private float SRS_TxPwr;
	private float SINR;
	private float RSRP_NB1;
	private float RSRP_NB2;

	
	public LTEPwrInfoMessage()
	{
		 super();
		this.setNetwork(NETWORK_LTE);
		this.setType(MESSAGE_PWR_INFO);
		reset();
	}
	
	/**
	 * Restores the NaN placeholders so that a reused message does not carry readings from an
	 * earlier update; time, network and type are left as they were.
	 */
	public void reset()
	{
		RSSI = Float.NaN;	 
		RSRQ = Float.NaN;
		RSRP = Float.NaN;

		PRACH_TxPwr = Float.NaN;
		PUSCH_TxPwr= Float.NaN;
		PUCCH_TxPwr= Float.NaN;
		SRS_TxPwr= Float.NaN;
		SINR= Float.NaN;
		RSRP_NB1= Float.NaN;
		RSRP_NB2= Float.NaN;	
	}
	
	public float getPRACH_TxPwr() {
		return PRACH_TxPwr;
	}

	public void setPRACH_TxPwr(float pRACH_TxPwr) {
		PRACH_TxPwr = pRACH_TxPwr;
	}

	public float getSRS_TxPwr() {
		return SRS_TxPwr;
	}

	public void setSRS_TxPwr(float sRS_TxPwr) {
		SRS_TxPwr = sRS_TxPwr;
	}

	public float getRSSI() {
		return RSSI;
	}

	public void setRSSI(float rSSI) {
		RSSI = rSSI;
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

	public float getPUSCH_TxPwr() {
		return PUSCH_TxPwr;
	}

	public void setPUSCH_TxPwr(float pUSCH_TxPwr) {
		PUSCH_TxPwr = pUSCH_TxPwr;
	}

	public float getPUCCH_TxPwr() {
		return PUCCH_TxPwr;
	}

	public void setPUCCH_TxPwr(float pUCCH_TxPwr) {
		PUCCH_TxPwr = pUCCH_TxPwr;
	}

	
	public float getSINR() {
		return SINR;
	}

	public void setSINR(float sINR) {
		SINR = sINR;
	}

	public float getRSRP_NB1() {
		return RSRP_NB1;
	}

	public void setRSRP_NB1(float rSRP_NB1) {
		RSRP_NB1 = rSRP_NB1;
	}

	public float getRSRP_NB2() {
		return RSRP_NB2;
	}

	public void setRSRP_NB2(float rSRP_NB2) {
		RSRP_NB2 = rSRP_NB2;
	}

	public static final int UPDATE_INTERVAL = 200;
	
	/**
	 * Prints each reading with two decimals and a unit label; any reading still at its placeholder
	 * prints as NaN.
	 */
	@Override
	public String toString()
	{
		
		StringBuilder sb = new StringBuilder();
		sb.append("PwrInfoMessage\r\n");
		sb.append(String.format("RSSI:%.2fdBm\r\n", RSSI));
		sb.append(String.format("RSRQ:%.2fdB\r\n", RSRQ));
		sb.append(String.format("RSRP:%.2fdBm\r\n", RSRP));
		sb.append(String.format("PRACH_TxPwr:%.2fdBm\r\n", PRACH_TxPwr));
		sb.append(String.format("PUSCH_TxPwr:%.2fdBm\r\n", PUSCH_TxPwr));
		sb.append(String.format("PUCCH_TxPwr:%.2fdBm\r\n", PUCCH_TxPwr));
		sb.append(String.format("SRS_TxPwr:%.2fdBm\r\n", SRS_TxPwr));
		sb.append(String.format("SINR:%.2fdB\r\n", SINR));
		sb.append(String.format("RSRP_NB1:%.2fdBm\r\n", RSRP_NB1));
		sb.append(String.format("RSRP_NB2:%.2fdBm\r\n", RSRP_NB2));

		return sb.toString();
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the header, then the readings in the order RSSI, RSRQ, RSRP, PRACH, PUSCH, PUCCH and
	 * SRS TxPwr, SINR, RSRP_NB1 and RSRP_NB2. This order is the wire format and must match the
	 * Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 
		dest.writeLong(getTime());
		dest.writeInt(getNetwork());
		dest.writeInt(getType());

		dest.writeFloat(RSSI);
		dest.writeFloat(RSRQ);
		dest.writeFloat(RSRP);
		dest.writeFloat(PRACH_TxPwr);
		dest.writeFloat(PUSCH_TxPwr);
		dest.writeFloat(PUCCH_TxPwr);
		dest.writeFloat(SRS_TxPwr);
		dest.writeFloat(SINR);  
		dest.writeFloat(RSRP_NB1);
		dest.writeFloat(RSRP_NB2);  
		
	}
	
	
    /**
     * Parcel uses this to rebuild messages and arrays of them; newArray only allocates, leaving
     * each slot null.
     */
    public static final Parcelable.Creator<LTEPwrInfoMessage> CREATOR = new Parcelable.Creator<LTEPwrInfoMessage>(){

		@Override
		public LTEPwrInfoMessage createFromParcel(Parcel in) {		
			return new LTEPwrInfoMessage(in);
		}

		@Override
		public LTEPwrInfoMessage[] newArray(int size) {			
			return new LTEPwrInfoMessage[size];
		}
    	
    };

    /**
     * Sets each reading directly from the parcel in writeToParcel's order, so no reset is needed;
     * reading one float out of order shifts every later value.
     */
    private LTEPwrInfoMessage(Parcel in)
    {
	    setTime(in.readLong());
	    setNetwork(in.readInt());
	    setType(in.readInt());
		this.RSSI =  in.readFloat();
		this.RSRQ =   in.readFloat();
		this.RSRP =   in.readFloat();
		this.PRACH_TxPwr = in.readFloat();
		this.PUSCH_TxPwr= in.readFloat();
		this.PUCCH_TxPwr= in.readFloat();
		this.SRS_TxPwr= in.readFloat();
		this.SINR= in.readFloat();
		this.RSRP_NB1= in.readFloat();
		this.RSRP_NB2= in.readFloat();
     }

}
