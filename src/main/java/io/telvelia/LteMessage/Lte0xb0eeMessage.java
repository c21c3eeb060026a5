/*
 * Message subclass for MESSAGE_0XB0EE that stores a gutivalid byte, uiId, and identifier values
 * split into numbered short parts. These are three MCC parts, three MNC parts, two nmeGroupId
 * parts, an mmeCode and four mTmsi parts. The class only stores and returns them and has no
 * toString of its own, so printing uses what it inherits. Joining the parts into whole values is
 * left to callers.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

public class Lte0xb0eeMessage extends Message {
    /**
     * Stored as given and checked nowhere in this class, so callers decide how a zero or non-zero
     * value affects their reading of the other fields.
     */
    private byte gutivalid;
    private short uiId;
    /**
     * Each numbered part is a separate short, ordered 0, 1, 2. A complete value needs all three
     * setters called, and any part left unset stays 0.
     */
    private short MCC0;
    private short MCC1;
    private short MCC2;
    private short MNC0;
    private short MNC1;
    private short MNC2;
    private short nmeGroupId0;
    private short nmeGroupId1;
    private short mmeCode;
    /**
     * Four parts, mTmsi0 to mTmsi3, each set through its own lowercase-m accessor such as
     * setmTmsi0.
     */
    private short mTmsi0;
    private short mTmsi1;
    private short mTmsi2;
    private short mTmsi3;

    /**
     * The type code matches the class name; NETWORK_LTE matches the other LTE messages.
     */
    public Lte0xb0eeMessage() {
        setType(MESSAGE_0XB0EE);
        setNetwork(NETWORK_LTE);
    }

    public byte getGutivalid() {
        return gutivalid;
    }

    public void setGutivalid(byte gutivalid) {
        this.gutivalid = gutivalid;
    }

    public short getUiId() {
        return uiId;
    }

    public void setUiId(short uiId) {
        this.uiId = uiId;
    }

    public short getMCC0() {
        return MCC0;
    }

    public void setMCC0(short mCC0) {
        MCC0 = mCC0;
    }

    public short getMCC1() {
        return MCC1;
    }

    public void setMCC1(short mCC1) {
        MCC1 = mCC1;
    }

    public short getMCC2() {
        return MCC2;
    }

    public void setMCC2(short mCC2) {
        MCC2 = mCC2;
    }

    public short getMNC0() {
        return MNC0;
    }

    public void setMNC0(short mNC0) {
        MNC0 = mNC0;
    }

    public short getMNC1() {
        return MNC1;
    }

    public void setMNC1(short mNC1) {
        MNC1 = mNC1;
    }

    public short getMNC2() {
        return MNC2;
    }

    public void setMNC2(short mNC2) {
        MNC2 = mNC2;
    }

    public short getNmeGroupId0() {
        return nmeGroupId0;
    }

    public void setNmeGroupId0(short nmeGroupId0) {
        this.nmeGroupId0 = nmeGroupId0;
    }

    public short getNmeGroupId1() {
        return nmeGroupId1;
    }

    public void setNmeGroupId1(short nmeGroupId1) {
        this.nmeGroupId1 = nmeGroupId1;
    }

    public short getMmeCode() {
        return mmeCode;
    }

    public void setMmeCode(short mmeCode) {
        this.mmeCode = mmeCode;
    }

    public short getmTmsi0() {
        return mTmsi0;
    }

    public void setmTmsi0(short mTmsi0) {
        this.mTmsi0 = mTmsi0;
    }

    public short getmTmsi1() {
        return mTmsi1;
    }

    public void setmTmsi1(short mTmsi1) {
        this.mTmsi1 = mTmsi1;
    }

    public short getmTmsi2() {
        return mTmsi2;
    }

    public void setmTmsi2(short mTmsi2) {
        this.mTmsi2 = mTmsi2;
    }

    public short getmTmsi3() {
        return mTmsi3;
    }

    public void setmTmsi3(short mTmsi3) {
        this.mTmsi3 = mTmsi3;
    }

}
