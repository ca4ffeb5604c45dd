/*
 * Stores an int key sent as a single byte. write truncates to the low eight bits and read
 * sign-extends, so only -128 to 127 round-trip unchanged; the default is 0.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PartitionStateKey  implements StreamSerializable
{
    private int value;

    public PartitionStateKey()
    {
        value = 0;
    }

    public PartitionStateKey(int _value)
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
        return "T_PartitionStateKey[" + value + "]";
    }
}
