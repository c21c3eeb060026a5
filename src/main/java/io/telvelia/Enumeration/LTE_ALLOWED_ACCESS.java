package io.telvelia.Enumeration;

/**
 * The access the LTE serving cell allows, from the last byte of log 0xB0C2.
 */
public enum LTE_ALLOWED_ACCESS {
    FULL("Full", 0),
    LIMITED("Limited", 1),
    INVALID("Invalid", Integer.MAX_VALUE);

    private String name;
    private int index;

    /**
     * Unknown values return INVALID, never null, since Lte0xb0c2Message.toString calls getName on
     * the result.
     */
    public static LTE_ALLOWED_ACCESS valueOf(int value) {
        switch (value) {
            case 0:     return FULL;
            case 1:     return LIMITED;
            default:    return INVALID;
       }
    }

    private LTE_ALLOWED_ACCESS(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
}
