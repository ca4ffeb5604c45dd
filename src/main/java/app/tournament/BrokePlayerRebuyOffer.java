/*
 * Carries a single long, remainingAnswerTime, serialized as exactly eight bytes with no presence
 * marker.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class BrokePlayerRebuyOffer implements StreamSerializable
{

    public Long remainingAnswerTime;

    public BrokePlayerRebuyOffer()
    {
    }

    /**
     * A null stream skips reading and leaves remainingAnswerTime null.
     */
    public BrokePlayerRebuyOffer(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public Long getRemainingAnswerTime()
    {
        return remainingAnswerTime;
    }

    /**
     * remainingAnswerTime must be set first; unboxing a null Long throws NullPointerException.
     */
    public void write(DataOutput dos) throws IOException
    {
        dos.writeLong(remainingAnswerTime.longValue());
    }

    public void read(DataInput dis) throws IOException
    {
        remainingAnswerTime = Long.valueOf(dis.readLong());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_BrokePlayerRebuyOffer:\n");
        sb.append("\tremainingAnswerTime = ");
        sb.append(remainingAnswerTime);
        sb.append("\n");
        return sb.toString();
    }
}
