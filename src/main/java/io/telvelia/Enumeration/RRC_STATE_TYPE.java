/*
 * Maps integer RRC state codes to enum constants with short display labels. The codes run 0 to 7
 * in declaration order, so each code equals the constant's ordinal(). valueOf(int) converts a code
 * to a constant with a fallback, and getName(int) looks up a label.
 */
package io.telvelia.Enumeration;

public enum RRC_STATE_TYPE {
    RRC_State_Inactive("Inactive", 0),
    RRC_State_Idle_Not_Camped("Not Camped",  1),
    RRC_State_Idle_Camped("Camped",   2),
    RRC_State_Connecting("Connecting",  3),
    RRC_State_Connected("Connected", 4),
    RRC_State_Suspended("Suspended",   5),
    RRC_State_IRAT_To_LTE_Started("IRAT To LTE",  6),
    RRC_State_Closing("Closing", 7);

    private String name;
    private int index;

    /**
     * A code outside 0 to 7, such as 8 or -1, returns RRC_State_Inactive. Callers cannot tell that
     * result apart from a real code 0.
     */
    public static RRC_STATE_TYPE valueOf(int value) {
        switch (value) {
            case 0:     return RRC_State_Inactive;
            case 1:     return RRC_State_Idle_Not_Camped;
            case 2:     return RRC_State_Idle_Camped;        
            case 3:	return RRC_State_Connecting;
            case 4:    return RRC_State_Connected;
            case 5:    return RRC_State_Suspended;
            case 6:    return RRC_State_IRAT_To_LTE_Started;
            case 7:    return RRC_State_Closing;
            default:    return RRC_State_Inactive;
       }
    }

    private RRC_STATE_TYPE(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Unlike valueOf(int), an out-of-range code such as 8 returns null here, not the Inactive
     * label.
     */
    public static String getName(int index) {
        for (RRC_STATE_TYPE cp : RRC_STATE_TYPE.values()) {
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
