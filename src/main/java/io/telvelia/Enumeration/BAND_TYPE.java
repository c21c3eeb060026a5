/*
 * Maps integer GSM band codes to enum constants, each holding a display label and its code.
 * valueOf(int) turns a code into a constant with a fallback, while getName(int) scans all
 * constants and returns the label or null.
 */
package io.telvelia.Enumeration;

public enum BAND_TYPE {
    GSM_BAND_Cur_Setting("GSM BAND Cur Setting", 0),
    GSM_BAND_GSM900("GSM BAND GSM900 BCH", 8),
    GSM_BAND_DCS("GSM_BAND DCS", 9),
    GSM_BAND_PCS("GSM_BAND PCS", 10),
    GSM_BAND_GSM850("GSM BAND GSM850", 11),
    GSM_BAND_GSM450("GSM BAND GSM450", 12);

    private String name;
    private int index;
    
    /**
     * Overloads the built-in valueOf(String). Any code other than 0 or 8 to 12, such as 5 or -1,
     * falls back to GSM_BAND_Cur_Setting, so the result is never null.
     */
    public static BAND_TYPE valueOf(int value) {
        switch (value) {
            case 0:     return GSM_BAND_Cur_Setting;
            case 8:     return GSM_BAND_GSM900;
            case 9:     return GSM_BAND_DCS;        
            case 10:	return GSM_BAND_PCS;
            case 11:    return GSM_BAND_GSM850;
            case 12:    return GSM_BAND_GSM450;
            default:    return GSM_BAND_Cur_Setting;
       }
    }

    private BAND_TYPE(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Scans values() in order. Unlike valueOf(int), an unmatched code such as 5 returns null.
     */
    public static String getName(int index) {
        for (BAND_TYPE cp : BAND_TYPE.values()) {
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
