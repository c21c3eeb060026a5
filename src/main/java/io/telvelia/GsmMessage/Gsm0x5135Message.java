/*
 * Holds nine scalar fields plus befParPresent and two GsmChanConfig objects, all filled through
 * setters. The constructor tags the type and the GSM network. toString prints a heading, the
 * Message base text and the nine scalar fields from numDedChans to chanMode2. It does not print
 * afterChanCfg, befParPresent or befChanCfg, so those are reachable only through their getters.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

public class Gsm0x5135Message extends Message
{
    /**
     * The fields have package access, so other classes in io.telvelia.GsmMessage can read or write
     * them directly without going through the setters.
     */
    byte numDedChans;
    byte dtxInd;
    byte pwrLevel;
    /**
     * startTimeValid and startTime are stored independently. Nothing here clears or checks
     * startTime when startTimeValid is zero, so toString prints both either way.
     */
    byte startTimeValid;
    short startTime;
    byte cipherFlag;
    byte cipherAlg;
    byte chanMode1;
    byte chanMode2;
    /**
     * afterChanCfg and befChanCfg stay null until set. The getters return the same object that was
     * passed in, so a caller holding it shares its state with this message.
     */
    GsmChanConfig afterChanCfg;
    /**
     * befParPresent is stored on its own; no code here ties it to whether befChanCfg is set.
     */
    byte befParPresent;
    GsmChanConfig befChanCfg;

    public Gsm0x5135Message()
    {
        setType(MESSAGE_0X5135);
        setNetwork(NETWORK_GSM);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("Gsm0x5135Message\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("numDedChans:%d\t", numDedChans));
        sb.append(String.format("dtxInd:%d\t", dtxInd));
        sb.append(String.format("pwrLevel:%d\t", pwrLevel));
        sb.append(String.format("startTimeValid:%d\t", startTimeValid));
        sb.append(String.format("startTime:%d\t", startTime));
        sb.append(String.format("cipherFlag:%d\t", cipherFlag));
        sb.append(String.format("cipherAlg:%d\t", cipherAlg));
        sb.append(String.format("chanMode1:%d\t", chanMode1));
        sb.append(String.format("chanMode2:%d\t", chanMode2));

        return sb.toString();
    }

    public byte getNumDedChans() { return numDedChans; }
    public void setNumDedChans(byte numDedChans) { this.numDedChans = numDedChans; }

    public byte getDtxInd() { return dtxInd; }
    public void setDtxInd(byte dtxInd) { this.dtxInd = dtxInd; }

    public byte getPwrLevel() { return pwrLevel; }
    public void setPwrLevel(byte pwrLevel) { this.pwrLevel = pwrLevel; }

    public byte getStartTimeValid() { return startTimeValid; }
    public void setStartTimeValid(byte startTimeValid) { this.startTimeValid = startTimeValid; }

    public short getStartTime() { return startTime; }
    public void setStartTime(short startTime) { this.startTime = startTime; }

    public byte getCipherFlag() { return cipherFlag; }
    public void setCipherFlag(byte cipherFlag) { this.cipherFlag = cipherFlag; }

    public byte getCipherAlg() { return cipherAlg; }
    public void setCipherAlg(byte cipherAlg) { this.cipherAlg = cipherAlg; }

    public byte getChanMode1() { return chanMode1; }
    public void setChanMode1(byte chanMode1) { this.chanMode1 = chanMode1; }

    public byte getChanMode2() { return chanMode2; }
    public void setChanMode2(byte chanMode2) { this.chanMode2 = chanMode2; }

    public GsmChanConfig getAfterChanCfg() { return afterChanCfg; }
    public void setAfterChanCfg(GsmChanConfig afterChanCfg) { this.afterChanCfg = afterChanCfg; }

    public byte getBefParPresent() { return befParPresent; }
    public void setBefParPresent(byte befParPresent) { this.befParPresent = befParPresent; }

    public GsmChanConfig getBefChanCfg() { return befChanCfg; }
    public void setBefChanCfg(GsmChanConfig befChanCfg) { this.befChanCfg = befChanCfg; }
}
