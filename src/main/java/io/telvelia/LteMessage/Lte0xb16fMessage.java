/*
 * Message subclass for MESSAGE_0XB16F holding one float, pucchTxPwr. A stored 0xFFFF is reported
 * as absent: the getter gives null and toString prints --.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

public class Lte0xb16fMessage extends Message {

    private float pucchTxPwr;

    public Lte0xb16fMessage() {
        setType(MESSAGE_0XB16F);
        setNetwork(NETWORK_LTE);
    }

    /**
     * The int literal widens to 65535.0f for the comparison. Every other value, zero included,
     * comes back boxed as a Float.
     */
    public Float getPucchTxPwr() {
        return pucchTxPwr == 0xFFFF ? null : pucchTxPwr;
    }

    public void setPucchTxPwr(float pucchTxPwr) {
        this.pucchTxPwr = pucchTxPwr;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LTE PUCCH Power Control\r\n");
        sb.append(super.toString());
        if (pucchTxPwr == 0xFFFF) {
            sb.append("pucchTxPwr:--\r\n");
        } else {
            sb.append(String.format("pucchTxPwr:%.2f\r\n", pucchTxPwr));
        }
        return sb.toString();
    }
}
