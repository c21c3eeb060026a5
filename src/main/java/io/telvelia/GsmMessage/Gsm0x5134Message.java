/*
 * Holds cell information as independent fields set by the caller, with no computation between
 * them. The constructor tags the instance with MESSAGE_0X5134 and NETWORK_GSM through the
 * inherited setters. toString prints a heading, the Message base text and every field in
 * declaration order as tab-separated name:value pairs.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

public class Gsm0x5134Message extends Message
{
    private short bcchArfcn;
    private byte band;
    private byte ncc;
    private byte bcc;

    /**
     * cellId and lac are signed shorts, so values from 32768 to 65535 read back negative; for
     * example, 40000 cast to short becomes -25536.
     */
    private short cellId;

    /**
     * mccPart1, mccPart2 and mncTemp are stored and printed separately; nothing in this class
     * combines them into one number.
     */
    private byte mccPart1;
    private byte mccPart2;
    private byte mncTemp;

    private short lac;

    /**
     * cellSelectPrior and nccPermit are stored unchanged, with no bit unpacking here, so nccPermit
     * prints as one signed decimal.
     */
    private byte cellSelectPrior;
    private byte nccPermit;

    public Gsm0x5134Message()
    {
        setType(MESSAGE_0X5134);
        setNetwork(NETWORK_GSM);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GSM RR CELL INFORMATION\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("bcchArfcn:%d\t", bcchArfcn));
        sb.append(String.format("band:%d\t", band));
        sb.append(String.format("ncc:%d\t", ncc));
        sb.append(String.format("bcc:%d\t", bcc));
        sb.append(String.format("cellId:%d\t", cellId));
        sb.append(String.format("mccPart1:%d\t", mccPart1));
        sb.append(String.format("mccPart2:%d\t", mccPart2));
        sb.append(String.format("mncTemp:%d\t", mncTemp));
        sb.append(String.format("lac:%d\t", lac));
        sb.append(String.format("cellSelectPrior:%d\t", cellSelectPrior));
        sb.append(String.format("nccPermit:%d\t", nccPermit));

        return sb.toString();
    }

    public short getbcchArfcn() { return bcchArfcn; }
    public void setbcchArfcn(short bcchArfcn) { this.bcchArfcn = bcchArfcn; }

    public byte getband() { return band; }
    public void setband(byte band) { this.band = band; }

    public byte getncc() { return ncc; }
    public void setncc(byte ncc) { this.ncc = ncc; }

    public byte getbcc() { return bcc; }
    public void setbcc(byte bcc) { this.bcc = bcc; }

    public short getcellId() { return cellId; }
    public void setcellId(short cellId) { this.cellId = cellId; }

    /**
     * The accessors run mccPart1, mncTemp, mccPart2, while the fields and toString use mccPart1,
     * mccPart2, mncTemp.
     */
    public byte getmccPart1() { return mccPart1; }
    public void setmccPart1(byte mccPart1) { this.mccPart1 = mccPart1; }

    public byte getmncTemp() { return mncTemp; }
    public void setmncTemp(byte mncTemp) { this.mncTemp = mncTemp; }

    public byte getmccPart2() { return mccPart2; }
    public void setmccPart2(byte mccPart2) { this.mccPart2 = mccPart2; }

    public short getlac() { return lac; }
    public void setlac(short lac) { this.lac = lac; }

    public byte getcellSelectPrior() { return cellSelectPrior; }
    public void setcellSelectPrior(byte cellSelectPrior) { this.cellSelectPrior = cellSelectPrior; }

    public byte getnccPermit() { return nccPermit; }
    public void setnccPermit(byte nccPermit) { this.nccPermit = nccPermit; }
}
