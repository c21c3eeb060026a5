/*
 * Holds one measured neighbour cell's pci, RSRP and RSRQ for Lte0xb179Message, which appends each
 * entry's toString to its own text.
 */
package io.telvelia.LteMessage;

public class Lte0xb179MeasNcell {
    private short pci;
    private float RSRP;
    private float RSRQ;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Measured Cell\r\n");
        sb.append(super.toString());
        sb.append(String.format("pci:%d\r\n", pci));
        sb.append(String.format("RSRP:%.2fdBm\r\n", RSRP));
        sb.append(String.format("RSRQ:%.2fdB\r\n", RSRQ));
        return sb.toString();
    }

    public short getPci() {
        return pci;
    }

    public void setPci(short pci) {
        this.pci = pci;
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
}
