/*
 * Holds an int code serialized as one byte by write and parsed back by read; the no-argument
 * constructor sets 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingState implements StreamSerializable
{
    private int value;

    public BettingState()
    {
        this.value = 0;
    }

    public BettingState(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        // readByte is signed, so the byte written for 128 reads back as -128.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_BettingState[" + this.value + "]"; 
    }
}
