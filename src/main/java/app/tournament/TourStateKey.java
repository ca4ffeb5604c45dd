/*
 * Holds an int key transmitted as one signed byte: write drops all but the low eight bits and read
 * sign-extends them, so 255 returns as -1. The default is 0.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TourStateKey  implements StreamSerializable
{
    private int value;

    public TourStateKey()
    {
        value = 0;
    }

    public TourStateKey(int _value)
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
        return "T_TourStateKey[" + value + "]";
    }
}
