/*
 * Data holder for one neighbour-cell entry: arfcn, band, rxLevAvg, the two int fields nCell1 and
 * nCell2, and the fiveSecTimeState and servLai bytes. Setters fill it and toString prints it on
 * one tab-separated line.
 */
package io.telvelia.GsmMessage;

public class GsmNcellEle {
    private short arfcn;
    private byte band;
    private byte rxLevAvg;
    private int nCell1;
    private int nCell2;
    private byte fiveSecTimeState;
    private byte servLai;

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("GsmNcellEle\t");
        sb.append(String.format("arfcn:%d\t",arfcn));
        sb.append(String.format("band:%d\t",band));
        sb.append(String.format("rxLevAvg:%d\t",rxLevAvg));
        sb.append(String.format("nCell1:%d\t",nCell1));
        sb.append(String.format("nCell2:%d\t",nCell2));
        sb.append(String.format("fiveSecTimeState:%d\t",fiveSecTimeState));
        sb.append(String.format("servLai:%d\t",servLai));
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

    /**
     * The accessors after getBand use lowercase right after get/set (getrxLevAvg, setnCell1,
     * getservLai), which callers must match exactly.
     */
    public byte getrxLevAvg() {
        return rxLevAvg;
    }

    public void setrxLevAvg(byte rxLevAvg) {
        this.rxLevAvg = rxLevAvg;
    }

    public int getnCell1() {
        return nCell1;
    }

    public void setnCell1(int nCell1) {
        this.nCell1 = nCell1;
    }

    public int getnCell2() {
        return nCell2;
    }

    public void setnCell2(int nCell2) {
        this.nCell2 = nCell2;
    }

    public byte getfiveSecTimeState() {
        return fiveSecTimeState;
    }

    public void setfiveSecTimeState(byte fiveSecTimeState) {
        this.fiveSecTimeState = fiveSecTimeState;
    }

    public byte getservLai() {
        return servLai;
    }

    public void setservLai(byte servLai) {
        this.servLai = servLai;
    }
}
