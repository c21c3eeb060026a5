/*
 * Abstract base for messages that carry an integer type code, a network code and a timestamp. The
 * constants define the allowed network and type codes. Subclasses such as LTEServCellMessage set
 * these codes in their constructors, and Parcel code moves them through the getters and setters.
 * toString prints network, type and the time of day.
 */
package io.telvelia;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class Message {
	private int type;
	private int network;
	/**
	 * Passed to SimpleDateFormat.format, which reads a Long as milliseconds since the epoch.
	 */
	private long time;
	/**
	 * Codes stored in network. LTEServCellMessage uses NETWORK_LTE.
	 */
	public static final int NETWORK_GSM = 0;
	public static final int NETWORK_CDMA = 1;
	public static final int NETWORK_WCDMA = 2;
	public static final int NETWORK_TDSCDMA = 3;
	public static final int NETWORK_LTE = 4;

	/**
	 * Codes stored in type. LTEServCellMessage uses MESSAGE_SCELL.
	 */
	public static final int MESSAGE_DUMMY = 0;
	public static final int MESSAGE_SCELL = 1;
	public static final int MESSAGE_PWR_INFO = 2;
	public static final int MESSAGE_NCELL_LIST = 3;
	public static final int GSM_MESSAGE_SCELL = 9;
	public static final int GSM_MESSAGE_NCELL_LIST = 10;

	/**
	 * These type codes are named after their own hex values and share the type field with the
	 * small codes above.
	 */
	public static final int MESSAGE_0X5071 = 0x5071;
	public static final int MESSAGE_0X5076 = 0x5076;
	public static final int MESSAGE_0X5134 = 0x5134;
	public static final int MESSAGE_0X5135 = 0x5135;
	public static final int MESSAGE_0X5137 = 0x5137;
	public static final int MESSAGE_0X513A = 0x513A;
	public static final int MESSAGE_0X51FC = 0x51FC;

	public static final int MESSAGE_0XB0C2 = 0xB0C2;
	public static final int MESSAGE_0XB0EE = 0xB0EE;
	public static final int MESSAGE_0XB16E = 0xB16E;
	public static final int MESSAGE_0XB16F = 0xB16F;
	public static final int MESSAGE_0XB179 = 0xB179;
	
	public static final int MESSAGE_0XB17F = 0xB17F;
	
	public static final int MESSAGE_OXB192=0xB192;
	public static final int MESSAGE_OXB193=0xB193;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	public int getNetwork() {
		return network;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("network:%d\t", network));
		sb.append(String.format("type:%d\t", type));
		// Uses the default locale and time zone and keeps only the time of day, so the date is not
		// printed.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS",
				Locale.getDefault());
		// Fields are separated by tabs, and only the time is followed by a line break.
		sb.append(String.format("Time:%s\r\n", sdf.format(time)));
		return sb.toString();
	}
}
