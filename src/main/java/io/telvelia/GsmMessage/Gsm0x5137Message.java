/*
 * Holds cell selection and reselection measurements: scalar fields followed by a list of
 * GsmNcellEle entries. The constructor tags the type and network and creates the empty list, so
 * getCellInfo never returns null. Entries are added one at a time through AddCellInfo. toString
 * prints the heading, the Message base text and the scalar fields, then each entry's own toString
 * in insertion order.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

public class Gsm0x5137Message extends Message
{
    private short arfcn;
    private byte band;

    /**
     * The byte fields are signed, so a stored 0xFF reads back and prints as -1. servC1 and servC2
     * are full ints and print as stored.
     */
    private byte servReLevAvg;
    private int servC1;
    private int servC2;

    private byte servFiveSecTimeState;
    private byte cellSelectStatus;
    private byte hys;
    private byte recCellReselect;

    private ArrayList<GsmNcellEle> nCellElem;

    public Gsm0x5137Message()
    {
        setType(MESSAGE_0X5137);
        setNetwork(NETWORK_GSM);
        nCellElem = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GSM RR CELL SELECTION AND RESELECTION MEASUREMENTS\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("arfcn:%d\t", arfcn));
        sb.append(String.format("band:%d\t", band));

        sb.append(String.format("servReLevAvg:%d\t", servReLevAvg));
        sb.append(String.format("servC1:%d\t", servC1));
        sb.append(String.format("servC2:%d\t", servC2));

        sb.append(String.format("servFiveSecTimeState:%d\t", servFiveSecTimeState));
        sb.append(String.format("cellSelectStatus:%d\t", cellSelectStatus));
        sb.append(String.format("hys:%d\t", hys));
        sb.append(String.format("recCellReselect:%d\t", recCellReselect));

        for (GsmNcellEle cell : nCellElem)
        {
            sb.append(cell.toString());
        }

        return sb.toString();
    }

    public short getArfcn() { return arfcn; }
    public void setArfcn(short arfcn) { this.arfcn = arfcn; }

    public byte getBand() { return band; }
    public void setBand(byte band) { this.band = band; }

    public byte getservReLevAvg() { return servReLevAvg; }
    public void setservReLevAvg(byte servReLevAvg) { this.servReLevAvg = servReLevAvg; }

    public int getservC1() { return servC1; }
    public void setservC1(int servC1) { this.servC1 = servC1; }

    public int getservC2() { return servC2; }
    public void setservC2(int servC2) { this.servC2 = servC2; }

    public byte getservFiveSecTimeState() { return servFiveSecTimeState; }
    public void setservFiveSecTimeState(byte servFiveSecTimeState) { this.servFiveSecTimeState = servFiveSecTimeState; }

    public byte getcellSelectStatus() { return cellSelectStatus; }
    public void setcellSelectStatus(byte cellSelectStatus) { this.cellSelectStatus = cellSelectStatus; }

    public byte gethys() { return hys; }
    public void sethys(byte hys) { this.hys = hys; }

    public byte getrecCellReselect() { return recCellReselect; }
    public void setrecCellReselect(byte recCellReselect) { this.recCellReselect = recCellReselect; }

    /**
     * Returns the internal list itself, so adding or removing through it changes what toString
     * prints.
     */
    public List<GsmNcellEle> getCellInfo()
    {
        return nCellElem;
    }

    /**
     * Appends without any check, so duplicates are kept. A null entry would make toString throw
     * NullPointerException when it calls cell.toString().
     */
    public void AddCellInfo(GsmNcellEle cell)
    {
        nCellElem.add(cell);
    }
}
