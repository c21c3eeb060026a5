/*
 * Collects GsmCellInfo entries appended through AddCellInfo. toString prints a heading, the
 * Message base text, then each entry in insertion order.
 */
package io.telvelia.GsmMessage;

import io.telvelia.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * GSM L1 Surround Cell BaList
 */
public class Gsm0x5071Message extends Message
{
    private ArrayList<GsmCellInfo> cellInfo;

    public Gsm0x5071Message()
    {
        setType(MESSAGE_0X5071);
        setNetwork(NETWORK_GSM);
        cellInfo = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("GSM L1 Surround Cell BaList\r\n");
        sb.append(super.toString()+"\r\n");

        for (GsmCellInfo cell : cellInfo)
        {
            sb.append(cell.toString());
        }

        return sb.toString();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in toString.
     */
    public List<GsmCellInfo> getCellInfo()
    {
        return cellInfo;
    }

    public void AddCellInfo(GsmCellInfo cell)
    {
        cellInfo.add(cell);
    }
}
