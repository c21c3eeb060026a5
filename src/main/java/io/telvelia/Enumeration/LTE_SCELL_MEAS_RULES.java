package io.telvelia.Enumeration;

/**
 * Which measurements the LTE serving cell's S-criteria call for, from log 0xB17F.
 */
public enum LTE_SCELL_MEAS_RULES {
    NONE("None", 0),
    INTRA("Intra", 1),
    NON_INTRA("Non-Intra", 2),
    INTRA_AND_NON_INTRA("Intra and Non-Intra", 3),
    INVALID("Invalid", Integer.MAX_VALUE);

    private String name;
    private int index;

    /**
     * Unknown values return INVALID, never null, since Lte0xb17fMessage.toString calls getName on
     * the result.
     */
    public static LTE_SCELL_MEAS_RULES valueOf(int value) {
        switch (value) {
            case 0:     return NONE;
            case 1:     return INTRA;
            case 2:     return NON_INTRA;
            case 3:     return INTRA_AND_NON_INTRA;
            default:    return INVALID;
       }
    }

    private LTE_SCELL_MEAS_RULES(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
}
