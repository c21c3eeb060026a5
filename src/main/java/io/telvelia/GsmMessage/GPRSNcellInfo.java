/*
 * Holds one GPRS neighbour-cell entry as plain fields that are filled through setters and read
 * through getters, with no validation or derived values. Unlike the message classes, it extends no
 * type. Gsm0x51FCMessage keeps a list of these and appends each entry's toString after its own
 * fields.
 */
package io.telvelia.GsmMessage;

public class GPRSNcellInfo
{
    /**
     * The channel-number fields use short and the band fields use byte. Every setter stores its
     * argument as given, with no range check.
     */
    private short bcchArfcn;
    private byte bcchBand;

    private short pbcchArfcn;
    private byte pbcchBand;

    private byte priorClass;

    /**
     * Stored as a signed byte, so a raw reading above 127 comes back negative from getrxPwr and
     * prints negative in toString; for example, 0xC8 shows as -56.
     */
    private byte rxPwr;

    private int c1;
    private int c2;
    private int c31;
    private int c32;

    private byte fiveSecTimeState;
    private byte cellReselectStatus;

    private byte servLai;
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GPRSNcellInfo\r\n");
        // Here super is Object, so this appends the class name, '@' and the hex hash code, not
        // message header fields.
        sb.append(super.toString()+"\r\n");

        // Each field prints as name:value plus a tab, with no closing line break. In a parent's
        // output, consecutive entries are therefore separated only by the GPRSNcellInfo heading
        // line.
        sb.append(String.format("bcchArfcn:%d\t", bcchArfcn));
        sb.append(String.format("bcchBand:%d\t", bcchBand));
        sb.append(String.format("pbcchArfcn:%d\t", pbcchArfcn));
        sb.append(String.format("pbcchBand:%d\t", pbcchBand));
        sb.append(String.format("priorClass:%d\t", priorClass));
        sb.append(String.format("rxPwr:%d\t", rxPwr));
        sb.append(String.format("c1:%d\t", c1));
        sb.append(String.format("c2:%d\t", c2));
        sb.append(String.format("c31:%d\t", c31));
        sb.append(String.format("c32:%d\t", c32));
        sb.append(String.format("fiveSecTimeState:%d\t", fiveSecTimeState));
        sb.append(String.format("cellReselectStatus:%d\t", cellReselectStatus));
        sb.append(String.format("servLai:%d\t", servLai));

        return sb.toString();
    }

    public short getbcchArfcn() { return bcchArfcn; }
    public void setbcchArfcn(short bcchArfcn) { this.bcchArfcn = bcchArfcn; }

    public byte getbcchBand() { return bcchBand; }
    public void setbcchBand(byte bcchBand) { this.bcchBand = bcchBand; }

    public short getpbcchArfcn() { return pbcchArfcn; }
    public void setpbcchArfcn(short pbcchArfcn) { this.pbcchArfcn = pbcchArfcn; }

    public byte getpbcchBand() { return pbcchBand; }
    public void setpbcchBand(byte pbcchBand) { this.pbcchBand = pbcchBand; }

    public byte getpriorClass() { return priorClass; }
    public void setpriorClass(byte priorClass) { this.priorClass = priorClass; }

    public byte getrxPwr() { return rxPwr; }
    public void setrxPwr(byte rxPwr) { this.rxPwr = rxPwr; }

    public int getc1() { return c1; }
    public void setc1(int c1) { this.c1 = c1; }

    public int getc2() { return c2; }
    public void setc2(int c2) { this.c2 = c2; }

    public int getc31() { return c31; }
    public void setc31(int c31) { this.c31 = c31; }

    public int getc32() { return c32; }
    public void setc32(int c32) { this.c32 = c32; }

    public byte getfiveSecTimeState() { return fiveSecTimeState; }
    public void setfiveSecTimeState(byte fiveSecTimeState) { this.fiveSecTimeState = fiveSecTimeState; }

    public byte getcellReselectStatus() { return cellReselectStatus; }
    public void setcellReselectStatus(byte cellReselectStatus) { this.cellReselectStatus = cellReselectStatus; }

    public byte getservLai() { return servLai; }
    public void setservLai(byte servLai) { this.servLai = servLai; }
}
