/*
 * Keeps an int code whose stream form is a single byte, default 0, read and written symmetrically.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingRound implements StreamSerializable
{
    private int value;

    public BettingRound()
    {
        this.value = 0;
    }

    public BettingRound(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // Only the low byte is sent, so a value of 300 goes out as 44 and readByte later returns
        // 44.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_BettingRound[" + this.value + "]"; 
    }
}
