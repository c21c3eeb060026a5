/*
 * Holds GPRS cell reselection measurements: scalar fields, then a list of GPRSNcellInfo entries.
 * The constructor tags the type and network and creates the empty list before any entry is added.
 * toString prints a heading, the Message base text and the scalar fields in declaration order. It
 * then appends each GPRSNcellInfo's own output, which starts with that class's heading and its
 * Object identity text.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

public class Gsm0x51FCMessage extends Message
{
    private short servBcchArfcn;
    private byte bcchBand;

    /**
     * servBcchArfcn and servPbcchArfcn are signed shorts, each paired with its own band byte; no
     * check links a channel number to its band.
     */
    private short servPbcchArfcn;
    private byte pbcchBand;

    private byte priorClass;
    private byte servGprsRxLevAvg;

    /**
     * These four are ints, so negative values print with a minus sign as stored.
     */
    private int servC1;
    private int servC2;
    private int servC31;
    private int servC32;

    private byte servFiveSecTimeState;
    private byte cellReselectStatus;
    private byte recentCellReselect;

    private ArrayList<GPRSNcellInfo> nCellInfoElem;

    public Gsm0x51FCMessage()
    {
        setType(MESSAGE_0X51FC);
        setNetwork(NETWORK_GSM);
        nCellInfoElem = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GPRS GRR CELL RESELECTION MEASUREMENTS\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("servBcchArfcn:%d\t", servBcchArfcn));
        sb.append(String.format("bcchBand:%d\t", bcchBand));

        sb.append(String.format("servPbcchArfcn:%d\t", servPbcchArfcn));
        sb.append(String.format("pbcchBand:%d\t", pbcchBand));

        sb.append(String.format("priorClass:%d\t", priorClass));
        sb.append(String.format("servGprsRxLevAvg:%d\t", servGprsRxLevAvg));

        sb.append(String.format("servC1:%d\t", servC1));
        sb.append(String.format("servC2:%d\t", servC2));
        sb.append(String.format("servC31:%d\t", servC31));
        sb.append(String.format("servC32:%d\t", servC32));

        sb.append(String.format("servFiveSecTimeState:%d\t", servFiveSecTimeState));
        sb.append(String.format("cellReselectStatus:%d\t", cellReselectStatus));
        sb.append(String.format("recentCellReselect:%d\t", recentCellReselect));

        for (GPRSNcellInfo cell : nCellInfoElem)
        {
            sb.append(cell.toString());
        }

        return sb.toString();
    }

    public short getservBcchArfcn() { return servBcchArfcn; }
    public void setservBcchArfcn(short servBcchArfcn) { this.servBcchArfcn = servBcchArfcn; }

    public byte getbcchBand() { return bcchBand; }
    public void setbcchBand(byte bcchBand) { this.bcchBand = bcchBand; }

    public short getservPbcchArfcn() { return servPbcchArfcn; }
    public void setservPbcchArfcn(short servPbcchArfcn) { this.servPbcchArfcn = servPbcchArfcn; }

    public byte getpbcchBand() { return pbcchBand; }
    public void setpbcchBand(byte pbcchBand) { this.pbcchBand = pbcchBand; }

    public byte getpriorClass() { return priorClass; }
    public void setpriorClass(byte priorClass) { this.priorClass = priorClass; }

    public byte getservGprsRxLevAvg() { return servGprsRxLevAvg; }
    public void setservGprsRxLevAvg(byte servGprsRxLevAvg) { this.servGprsRxLevAvg = servGprsRxLevAvg; }

    /**
     * getc1/setc1 through getc32/setc32 read and write servC1 to servC32, the same accessor names
     * GPRSNcellInfo uses for its own c1 to c32. toString labels these values with the serv prefix,
     * so the printed label differs from the accessor name.
     */
    public int getc1() { return servC1; }
    public void setc1(int c1) { servC1 = c1; }

    public int getc2() { return servC2; }
    public void setc2(int c2) { servC2 = c2; }

    public int getc31() { return servC31; }
    public void setc31(int c31) { servC31 = c31; }

    public int getc32() { return servC32; }
    public void setc32(int c32) { servC32 = c32; }

    public byte getservFiveSecTimeState() { return servFiveSecTimeState; }
    public void setservFiveSecTimeState(byte servFiveSecTimeState) { this.servFiveSecTimeState = servFiveSecTimeState; }

    public byte getcellReselectStatus() { return cellReselectStatus; }
    public void setcellReselectStatus(byte cellReselectStatus) { this.cellReselectStatus = cellReselectStatus; }

    public byte getrecentCellReselect() { return recentCellReselect; }
    public void setrecentCellReselect(byte recentCellReselect) { this.recentCellReselect = recentCellReselect; }

    /**
     * Returns the live list; mutating it changes what toString prints, because toString iterates
     * this same list.
     */
    public List<GPRSNcellInfo> getCellInfo()
    {
        return nCellInfoElem;
    }

    /**
     * Appends without a null check. A null entry would be stored, and toString would then throw
     * NullPointerException when calling cell.toString().
     */
    public void AddCellInfo(GPRSNcellInfo cell)
    {
        nCellInfoElem.add(cell);
    }
}
