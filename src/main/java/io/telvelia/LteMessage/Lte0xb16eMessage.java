/*
 * Message subclass for MESSAGE_0XB16E holding one float, puschTxPwr. A stored value equal to
 * 0xFFFF marks it as absent: the getter returns null and toString prints -- instead.
 */
package io.telvelia.LteMessage;

import io.telvelia.Message;

public class Lte0xb16eMessage extends Message {

    private float puschTxPwr;

    public Lte0xb16eMessage() {
        setType(MESSAGE_0XB16E);
        setNetwork(NETWORK_LTE);
    }

    /**
     * 0xFFFF compares as 65535.0f, so only that exact value yields null. Any other reading,
     * including 0, is boxed and returned.
     */
    public Float getPuschTxPwr() {
        return puschTxPwr == 0xFFFF ? null : puschTxPwr;
    }

    public void setPuschTxPwr(float puschTxPwr) {
        this.puschTxPwr = puschTxPwr;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LTE PUSCH Power Control\r\n");
        sb.append(super.toString());
        if (puschTxPwr == 0xFFFF) {
            sb.append("puschTxPwr:--\r\n");
        } else {
            sb.append(String.format("puschTxPwr:%.2f\r\n", puschTxPwr));
        }
        return sb.toString();
    }
}
