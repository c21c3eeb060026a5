/*
 * Message subclass carrying the fields of a MESSAGE_0XB0C2 log, printed as LTE RRC Serving Cell
 * Info Log: pci, dl and ul EARFCN and bandwidth, cellid, tac, freqBI, mcc, numOfDig, mnc and an
 * allowed-access value. The constructor fixes type and network, and callers then fill each field
 * through setters. The three enum fields take raw ints and convert them with each enum's
 * valueOf(int). toString prints the inherited Message text, then one name:value line per field.
 */
package io.telvelia.LteMessage;

import io.telvelia.Enumeration.LTE_ALLOWED_ACCESS;
import io.telvelia.Enumeration.LTE_BANDWIDTH;
import io.telvelia.Message;

public class Lte0xb0c2Message extends Message {

    private short pci;
    private int dl_EARFCN;
    private int ul_EARFCN;
    /**
     * Stays null until its setter runs. toString calls getName on this field, on ul_bandwidth and
     * on allowAccess, so all three setters must be called before printing.
     */
    private LTE_BANDWIDTH dl_bandwidth;
    private LTE_BANDWIDTH ul_bandwidth;
    private int cellid;
    private short tac;
    private int freqBI;
    private short mcc;
    private byte numOfDig;
    private short mnc;
    private LTE_ALLOWED_ACCESS allowAccess;

    /**
     * The type code matches the class name; NETWORK_LTE is the value every LTE message here uses.
     */
    public Lte0xb0c2Message() {
        setType(MESSAGE_0XB0C2);
        setNetwork(NETWORK_LTE);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LTE RRC Serving Cell Info Log\r\n");
        sb.append(super.toString());
        sb.append(String.format("pci:%d\r\n", pci));
        sb.append(String.format("dl_EARFCN:%d\r\n", dl_EARFCN));
        sb.append(String.format("ul_EARFCN:%d\r\n", ul_EARFCN));
        sb.append(String.format("dl_bandwidth:%s\r\n", dl_bandwidth.getName()));
        sb.append(String.format("ul_bandwidth:%s\r\n", ul_bandwidth.getName()));
        sb.append(String.format("cellid:%d\r\n", cellid));
        sb.append(String.format("tac:%d\r\n", tac));
        sb.append(String.format("freqBI:%d\r\n", freqBI));
        sb.append(String.format("mcc:%d\r\n", mcc));
        sb.append(String.format("numOfDig:%d\r\n", numOfDig));
        sb.append(String.format("mnc:%d\r\n", mnc));
        sb.append(String.format("allowAccess:%s\r\n", allowAccess.getName()));
        return sb.toString();
    }

    public LTE_BANDWIDTH getDl_bandwidth() {
        return dl_bandwidth;
    }

    /**
     * The int is mapped by LTE_BANDWIDTH.valueOf(int), so the result for an unmapped code is
     * decided there. getDl_bandwidth returns the enum, not the int passed in.
     */
    public void setDl_bandwidth(int dl_bandwidth) {
        this.dl_bandwidth = LTE_BANDWIDTH.valueOf(dl_bandwidth);
    }

    public LTE_BANDWIDTH getUl_bandwidth() {
        return ul_bandwidth;
    }

    public void setUl_bandwidth(int ul_bandwidth) {
        this.ul_bandwidth = LTE_BANDWIDTH.valueOf(ul_bandwidth);
    }

    public short getPci() {
        return pci;
    }

    public void setPci(short pci) {
        this.pci = pci;
    }

    public int getDl_EARFCN() {
        return dl_EARFCN;
    }

    public void setDl_EARFCN(int dl_EARFCN) {
        this.dl_EARFCN = dl_EARFCN;
    }

    public int getUl_EARFCN() {
        return ul_EARFCN;
    }

    public void setUl_EARFCN(int ul_EARFCN) {
        this.ul_EARFCN = ul_EARFCN;
    }

    public int getCellid() {
        return cellid;
    }

    public void setCellid(int cellid) {
        this.cellid = cellid;
    }

    public short getTac() {
        return tac;
    }

    public void setTac(short tac) {
        this.tac = tac;
    }

    public int getFreqBI() {
        return freqBI;
    }

    public void setFreqBI(int freqBI) {
        this.freqBI = freqBI;
    }

    public short getMcc() {
        return mcc;
    }

    public void setMcc(short mcc) {
        this.mcc = mcc;
    }

    public byte getNumOfDig() {
        return numOfDig;
    }

    public void setNumOfDig(byte numOfDig) {
        this.numOfDig = numOfDig;
    }

    public short getMnc() {
        return mnc;
    }

    public void setMnc(short mnc) {
        this.mnc = mnc;
    }

    public LTE_ALLOWED_ACCESS getAllowAccess() {
        return allowAccess;
    }

    public void setAllowAccess(int allowAccess) {
        this.allowAccess = LTE_ALLOWED_ACCESS.valueOf(allowAccess);
    }


}
