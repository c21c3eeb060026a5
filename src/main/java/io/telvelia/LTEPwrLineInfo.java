/*
 * Holds a snapshot of seven float signal readings copied from an LTEPwrInfoMessage when the object
 * is built. Each reading has a getter and a setter. A null message leaves every reading at the
 * float default 0.0f.
 */
package io.telvelia;

public class LTEPwrLineInfo {
	private float RSSI;
	private float RSRP;
	private float RSRQ;
	private float PUSCH_TxPwr;
	private float SINR;
	private float RSRP_NB1;
	private float RSRP_NB2;
	
	public float getRSSI() {
		return RSSI;
	}

	public void setRSSI(float rSSI) {
		RSSI = rSSI;
	}

	public float getRSRP() {
		return RSRP;
	}

	public void setRSRP(float rSRP) {
		RSRP = rSRP;
	}

	public float getRSRQ() {
		return RSRQ;
	}

	public void setRSRQ(float rSRQ) {
		RSRQ = rSRQ;
	}

	public float getPUSCH_TxPwr() {
		return PUSCH_TxPwr;
	}

	public void setPUSCH_TxPwr(float pUSCH_TxPwr) {
		PUSCH_TxPwr = pUSCH_TxPwr;
	}

	public float getSINR() {
		return SINR;
	}

	/**
	 * Writes the value that getSINR reads.
	 */
	public void setCINR(float cINR) {
		SINR = cINR;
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


	/**
	 * Copies each reading once. The fields are primitive floats, so later changes to the message
	 * do not show up here.
	 */
	public LTEPwrLineInfo(LTEPwrInfoMessage mPwrInfoMessage){
		// With a null argument no field is assigned, so every getter returns 0.0f.
		if(mPwrInfoMessage != null){
			RSSI = mPwrInfoMessage.getRSSI();
			RSRP = mPwrInfoMessage.getRSRP();
			RSRQ = mPwrInfoMessage.getRSRQ();
			PUSCH_TxPwr = mPwrInfoMessage.getPUSCH_TxPwr();
			SINR = mPwrInfoMessage.getSINR();
			RSRP_NB1 = mPwrInfoMessage.getRSRP_NB1();
			RSRP_NB2 = mPwrInfoMessage.getRSRP_NB2();
		}
	}
}
