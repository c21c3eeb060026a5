/*
 * Message subclass for MESSAGE_0XB179 that holds the serving cell's index, EARFCN, PCI, SFN and
 * filtered RSRP and RSRQ, plus a list of Lte0xb179MeasNcell entries. The constructor creates the
 * empty list, and callers add entries one at a time with addMeasNcell. toString prints the serving
 * fields, the entry count, then each entry's text in insertion order.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

public class Lte0xb179Message extends Message {

    private byte SerCellIdx;
    private int EARFCN;
    private short SerPCI;
    private short SFN;
    private float SerFilteredRSRP;
    private float SerFilteredRSRQ;
    /**
     * Never null after construction, since the constructor assigns it and no setter replaces it.
     * Duplicates are kept, because each add appends a new element.
     */
    private ArrayList<Lte0xb179MeasNcell> measNcells;

    public byte getSerCellIdx() {
        return SerCellIdx;
    }

    public void setSerCellIdx(byte serCellIdx) {
        SerCellIdx = serCellIdx;
    }

    public int getEARFCN() {
        return EARFCN;
    }

    public void setEARFCN(int eARFCN) {
        EARFCN = eARFCN;
    }

    public short getSerPCI() {
        return SerPCI;
    }

    public void setSerPCI(short serPCI) {
        SerPCI = serPCI;
    }

    public short getSFN() {
        return SFN;
    }

    public void setSFN(short sFN) {
        SFN = sFN;
    }

    public float getSerFilteredRSRP() {
        return SerFilteredRSRP;
    }

    public void setSerFilteredRSRP(float serFilteredRSRP) {
        SerFilteredRSRP = serFilteredRSRP;
    }

    public float getSerFilteredRSRQ() {
        return SerFilteredRSRQ;
    }

    public void setSerFilteredRSRQ(float serFilteredRSRQ) {
        SerFilteredRSRQ = serFilteredRSRQ;
    }

    public void addMeasNcell(Lte0xb179MeasNcell cell) {
        measNcells.add(cell);
    }

    /**
     * Returns the live list, not a copy, so entries a caller adds or removes through it change
     * what toString counts and prints.
     */
    public List<Lte0xb179MeasNcell> getMeasNcells() {
        return measNcells;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LTE ML1 Connected Mode LTE Intra-Freq Meas Results\r\n");
        sb.append(super.toString());
        sb.append(String.format("SerCellIdx:%d\r\n", SerCellIdx));
        sb.append(String.format("EARFCN:%d\r\n", EARFCN));
        sb.append(String.format("SerPCI:%d\r\n", SerPCI));
        sb.append(String.format("SFN:%d\r\n", SFN));
        sb.append(String.format("SerFilteredRSRP:%.2fdBm\r\n", SerFilteredRSRP));
        sb.append(String.format("SerFilteredRSRQ:%.2fdB\r\n", SerFilteredRSRQ));
        // The count is the list size at print time. Three addMeasNcell calls print
        // NumOfMeasNcells:3 followed by three Measured Cell blocks; with none, only the 0 line
        // appears.
        sb.append(String.format("NumOfMeasNcells:%d\r\n", measNcells.size()));
        for (Lte0xb179MeasNcell cell : measNcells) {
            sb.append(cell.toString());
        }
        return sb.toString();
    }


    /**
     * Sets the type code from the class name and NETWORK_LTE, then creates the empty neighbour
     * list.
     */
    public Lte0xb179Message() {
        setType(MESSAGE_0XB179);
        setNetwork(NETWORK_LTE);
        measNcells = new ArrayList<Lte0xb179MeasNcell>();
    }

}
