/*
 * Carries arfcn, txLev and ta. The constructor tags the instance with its type and the GSM
 * network, and toString prints all three as tab-separated pairs after the Message base text.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

public class Gsm0x5076Message extends Message
{
    private short arfcn;
    /**
     * txLev and ta are signed bytes, so values above 127 read back negative; for example, 200 cast
     * to byte is stored as -56.
     */
    private byte txLev;

    private byte ta;

    public Gsm0x5076Message()
    {
        setType(MESSAGE_0X5076);
        setNetwork(NETWORK_GSM);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GSM L1 TXLEV TIMEADV\r\n");
        sb.append(super.toString()+"\r\n");

        sb.append(String.format("arfcn:%d\t", arfcn));
        sb.append(String.format("txLev:%d\t", txLev));
        sb.append(String.format("ta:%d\t", ta));

        return sb.toString();
    }

    public short getArfcn()
    {
        return arfcn;
    }

    public void setArfcn(short arfcn)
    {
        this.arfcn = arfcn;
    }

    public byte getta()
    {
        return ta;
    }

    public void setta(byte ta)
    {
        this.ta = ta;
    }

    public byte gettxLev()
    {
        return txLev;
    }

    public void settxLev(byte txLev)
    {
        this.txLev = txLev;
    }
}
