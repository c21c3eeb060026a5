/*
 * Holds three byte readings (receive level, receive quality, transmit power), each 127
 * (Byte.MAX_VALUE) until set, as a plain holder with no parceling.
 */
package io.telvelia;

public class GSMPwrLineInfo {
	private byte Rxlev=Byte.MAX_VALUE; 
	private byte RxQual=Byte.MAX_VALUE; 
	private byte TxPower=Byte.MAX_VALUE; 
	
	
	public byte getTxPower() {
		return TxPower;
	}
	public void setTxPower(byte txPower) {
		TxPower = txPower;
	}
	public byte getRxlev() {
		return Rxlev;
	}
	public void setRxlev(byte rxlev) {
		Rxlev = rxlev;
	}
	public byte getRxQual() {
		return RxQual;
	}
	public void setRxQual(byte rxQual) {
		RxQual = rxQual;
	}

	
}
