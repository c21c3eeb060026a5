/*
 * Pairs LTE bandwidth labels with integer codes, plus an INVALID entry coded Integer.MAX_VALUE.
 * LTEServCellMessage writes a constant's code into a Parcel and restores it with valueOf(int).
 */
package io.telvelia.Enumeration;

public enum LTE_BANDWIDTH {
    LTE_BAND_1_4M("1.4MHz",	 6),
    LTE_BAND_3M("3MHz", 	15),
    LTE_BAND_5M("5MHz", 	25),
    LTE_BAND_10M("10MHz",	50),
    LTE_BAND_15M("15MHz",	75),
    LTE_BAND_20M("20MHz",	100),
    /**
     * INVALID is the value LTEServCellMessage.reset assigns to Band.
     */
    INVALID("Invalid",		Integer.MAX_VALUE);
    
    private String name;
    private int index;

    /**
     * Codes other than the six listed, such as 20 or Integer.MAX_VALUE, reach default and return
     * INVALID. So an INVALID band written as its code reads back as INVALID.
     */
    public static LTE_BANDWIDTH valueOf(int value) {
        switch (value) {
            case 6:     return LTE_BAND_1_4M;
            case 15:    return LTE_BAND_3M;
            case 25:    return LTE_BAND_5M;        
            case 50:	return LTE_BAND_10M;
            case 75:	return LTE_BAND_15M;
            case 100:	return LTE_BAND_20M;

            default:    return INVALID;
       }
    }

    private LTE_BANDWIDTH(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Because INVALID is scanned too, getName(Integer.MAX_VALUE) returns "Invalid", while an
     * unmatched code such as 20 returns null.
     */
    public static String getName(int index) {
        for (LTE_BANDWIDTH cp : LTE_BANDWIDTH.values()) {
            if (cp.getIndex() == index) {
                return cp.name;
            }
        }
        return null;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
