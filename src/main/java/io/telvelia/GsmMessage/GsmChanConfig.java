/*
 * Holds one GSM channel configuration: the byte fields chanType through hsn plus a freq array. The
 * fields are package-private, so code in io.telvelia.GsmMessage can set them directly as well as
 * through the setters.
 */
package io.telvelia.GsmMessage;

public class GsmChanConfig {

    byte chanType;

    byte subChanNum;

    byte tn;

    byte tsc;

    byte hoppingFlg;

    byte maio;

    byte hsn;

    /**
     * Stored by reference: setFreq keeps the caller's array and getFreq hands back that same
     * array, so edits made on either side show on the other.
     */
    short[] freq;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GsmChanConfig\t");
        sb.append(String.format("chanType:%d\t", chanType));
        sb.append(String.format("subChanNum:%d\t", subChanNum));
        sb.append(String.format("tn:%d\t", tn));
        sb.append(String.format("tsc:%d\t", tsc));
        sb.append(String.format("hoppingFlg:%d\t", hoppingFlg));
        sb.append(String.format("maio:%d\t", maio));
        sb.append(String.format("hsn:%d\t", hsn));
        sb.append("freq:\n");
        for (short tempfreq : freq) {
            sb.append(tempfreq);
            sb.append("\t");
        }
        return sb.toString();
    }

    public byte getChanType() {
        return chanType;
    }

    public void setChanType(byte chanType) {
        this.chanType = chanType;
    }

    public byte getSubChanNum() {
        return subChanNum;
    }

    public void setSubChanNum(byte subChanNum) {
        this.subChanNum = subChanNum;
    }

    public byte getTn() {
        return tn;
    }

    public void setTn(byte tn) {
        this.tn = tn;
    }

    public byte getTsc() {
        return tsc;
    }

    public void setTsc(byte tsc) {
        this.tsc = tsc;
    }

    public byte getHoppingFlg() {
        return hoppingFlg;
    }

    public void setHoppingFlg(byte hoppingFlg) {
        this.hoppingFlg = hoppingFlg;
    }

    public byte getMaio() {
        return maio;
    }

    public void setMaio(byte maio) {
        this.maio = maio;
    }

    public byte getHsn() {
        return hsn;
    }

    public void setHsn(byte hsn) {
        this.hsn = hsn;
    }

    public short[] getFreq() {
        return freq;
    }

    public void setFreq(short[] freq) {
        this.freq = freq;
    }
}
