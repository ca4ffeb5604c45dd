/*
 * Stores one int code whose wire form is a single byte; a new instance starts at 0 until read
 * fills it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BlindsState implements StreamSerializable
{
    private int value;

    public BlindsState()
    {
        this.value = 0;
    }

    public BlindsState(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // Truncates to 8 bits, so values outside -128 to 127 do not survive the round trip.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_BlindsState[" + this.value + "]"; 
    }
}
