/*
 * Plain mutable holder for one GSM cell's readings: arfcn, band, rxPwr, a bsicKnown flag, the bcc
 * and ncc bytes and the fnFlag and qbitFlag values. Setters fill it and toString renders it as one
 * tab-separated line.
 */
package io.telvelia.GsmMessage;

public class GsmCellInfo {
    private short arfcn;
    private byte band;
    private double rxPwr;
    private boolean bsicKnown;
    private byte bcc;
    private byte ncc;
    private int fnFlag;
    private short qbitFlag;

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("GsmCellInfo\t");
        sb.append(String.format("arfcn:%d\t",arfcn));
        sb.append(String.format("band:%d\t",band));
        sb.append(String.format("rxPwr:%.2f\t",rxPwr));
        sb.append(String.format("bsicKnown:%b\t",bsicKnown));
        sb.append(String.format("bcc:%d\t",bcc));
        sb.append(String.format("ncc:%d\t",ncc));
        sb.append(String.format("fnFlag:%d\t",fnFlag));
        sb.append(String.format("qbitFlag:%d\t",qbitFlag));
        return sb.toString();
    }

    public short getArfcn() {
        return arfcn;
    }

    public void setArfcn(short arfcn) {
        this.arfcn = arfcn;
    }

    public byte getBand() {
        return band;
    }

    public void setBand(byte band) {
        this.band = band;
    }

    public double getRxPwr() {
        return rxPwr;
    }

    public void setRxPwr(double rxPwr) {
        this.rxPwr = rxPwr;
    }

    public boolean IsBsicKnown() {
        return bsicKnown;
    }

    public void setBsicKnown(boolean bsicKnown) {
        this.bsicKnown = bsicKnown;
    }

    /**
     * The accessors for bcc, ncc, fnFlag and qbitFlag keep the field name's lowercase start after
     * get/set (getbcc, setfnFlag), and callers must use these exact names.
     */
    public byte getbcc() {
        return bcc;
    }

    public void setbcc(byte bcc) {
        this.bcc = bcc;
    }

    public byte getncc() {
        return ncc;
    }

    public void setncc(byte ncc) {
        this.ncc = ncc;
    }

    public int getfnFlag() {
        return fnFlag;
    }

    public void setfnFlag(int fnFlag) {
        this.fnFlag = fnFlag;
    }

    public short getqbitFlag() {
        return qbitFlag;
    }

    public void setqbitFlag(short qbitFlag) {
        this.qbitFlag = qbitFlag;
    }


}
