/*
 * Holds a neighbour cell's arfcn, band, rxLevAvg, bcc and ncc, with getters, setters and a
 * multi-line text dump.
 */
package io.telvelia.GsmMessage;

public class GsmNcellParam {

    private short arfcn;
    private byte band;
    private byte rxLevAvg;
    private byte bcc;
    private byte ncc;

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("GsmNcellParamT\r\n");
        sb.append(super.toString());
        sb.append("\r\n");
        sb.append(String.format("arfcn:%d\t",arfcn));
        sb.append(String.format("band:%d\t",band));
        sb.append(String.format("rxLevAvg:%d\t",rxLevAvg));
        sb.append(String.format("bcc:%d\t",bcc));
        sb.append(String.format("ncc:%d\t",ncc));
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

    public byte getrxLevAvg() {
        return rxLevAvg;
    }

    public void setrxLevAvg(byte rxLevAvg) {
        this.rxLevAvg = rxLevAvg;
    }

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
}
