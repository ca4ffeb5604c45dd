/*
 * Wraps an int code that travels as one signed byte: write keeps only the low eight bits and read
 * sign-extends, so 200 is written as 0xC8 and read back as -56. The default value is 0.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingType  implements StreamSerializable
{
    private int value;

    public BettingType()
    {
        value = 0;
    }

    public BettingType(int _value)
    {
        value = _value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput stream) throws IOException
    {
        stream.writeByte((byte) value);
    }

    public void read(DataInput stream) throws IOException
    {
        value = stream.readByte();
    }

    public String toString()
    {
        return "T_BettingType[" + value + "]";
    }
}
