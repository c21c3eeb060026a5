/*
 * Enumerates three chart modes: None, LTE_radio and GSM_radio.
 */
package io.telvelia;

public enum LineChartType {
	None, LTE_radio, GSM_radio,
}
