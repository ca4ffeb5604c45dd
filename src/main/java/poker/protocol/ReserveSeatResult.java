/*
 * Wraps an int result code that travels as a single byte; write and read are exact inverses only
 * for -128 to 127.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveSeatResult implements StreamSerializable
{
    private int value;

    public ReserveSeatResult()
    {
        this.value = 0;
    }

    public ReserveSeatResult(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // Higher bits are dropped by the cast: 257 is sent as 1 and read back as 1.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_ReserveSeatResult[" + this.value + "]"; 
    }
}
