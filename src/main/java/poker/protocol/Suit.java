/*
 * Keeps an int code written and read as one byte, default 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Suit implements StreamSerializable
{
    private int value;

    public Suit()
    {
        this.value = 0;
    }

    public Suit(int value)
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
        // Values 128 to 255 come back negative, for example 255 reads as -1, because readByte is
        // signed.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_Suit[" + this.value + "]"; 
    }
}
