/*
 * Holds a SACCH report: six scalar fields, then a list of GsmNcellParam entries filled through
 * AddCellInfo. The constructor sets the type and network and creates the empty list. toString
 * appends a heading, the Message base text and the six scalar fields, then each entry's own
 * toString in insertion order.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

public class Gsm0x513AMessage extends Message
{
    private short servBcchArfcn;
    private byte band;

    /**
     * These averages are signed bytes, so a stored value of 0x80 prints as -128 rather than 128.
     */
    private byte rxLevFullAvg;
    private byte rxLevSubAvg;

    private byte rxQualFullAvg;
    private byte rxQualSubAvg;

    private ArrayList<GsmNcellParam> nCellParamElem;

    public Gsm0x513AMessage()
    {
        setType(MESSAGE_0X513A);
        setNetwork(NETWORK_GSM);
        nCellParamElem = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GSM RR SACCH REPORT\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("servBcchArfcn:%d\t", servBcchArfcn));
        sb.append(String.format("band:%d\t", band));

        sb.append(String.format("rxLevFullAvg:%d\t", rxLevFullAvg));
        sb.append(String.format("rxLevSubAvg:%d\t", rxLevSubAvg));

        sb.append(String.format("rxQualFullAvg:%d\t", rxQualFullAvg));
        sb.append(String.format("rxQualSubAvg:%d\t", rxQualSubAvg));

        for (GsmNcellParam cell : nCellParamElem)
        {
            sb.append(cell.toString());
        }

        return sb.toString();
    }

    public short getservBcchArfcn() { return servBcchArfcn; }
    public void setservBcchArfcn(short servBcchArfcn) { this.servBcchArfcn = servBcchArfcn; }

    public byte getBand() { return band; }
    public void setBand(byte band) { this.band = band; }

    public byte getrxLevFullAvg() { return rxLevFullAvg; }
    public void setrxLevFullAvg(byte rxLevFullAvg) { this.rxLevFullAvg = rxLevFullAvg; }

    public byte getrxLevSubAvg() { return rxLevSubAvg; }
    public void setrxLevSubAvg(byte rxLevSubAvg) { this.rxLevSubAvg = rxLevSubAvg; }

    public byte getrxQualFullAvg() { return rxQualFullAvg; }
    public void setrxQualFullAvg(byte rxQualFullAvg) { this.rxQualFullAvg = rxQualFullAvg; }

    public byte getrxQualSubAvg() { return rxQualSubAvg; }
    public void setrxQualSubAvg(byte rxQualSubAvg) { this.rxQualSubAvg = rxQualSubAvg; }

    /**
     * Returns the internal list rather than a copy, so callers that modify it change this message
     * directly.
     */
    public List<GsmNcellParam> getCellInfo()
    {
        return nCellParamElem;
    }

    /**
     * Has no null or duplicate check. Entries keep the order in which they were added, and that
     * order is the print order.
     */
    public void AddCellInfo(GsmNcellParam cell)
    {
        nCellParamElem.add(cell);
    }
}
