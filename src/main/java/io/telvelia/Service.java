/*
 * Loads the native library fmasterio at class initialization and exposes its native entry points.
 */
package io.telvelia;

public class Service {
	static{
		System.loadLibrary("fmasterio");
	}
	
	public static native int open(String mode);
	
	public static native int start(MessageHandler handler);
	public static native int pushData(byte[] bytes,int len);
	public static native void stop();

}
