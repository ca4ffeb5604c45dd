/*
 * Keeps an int code whose stream form is one byte; write truncates and read sign-extends, and the
 * default is 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class HandEvalEnum implements StreamSerializable
{
    private int value;

    public HandEvalEnum()
    {
        this.value = 0;
    }

    public HandEvalEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // For example, 511 has low byte 255, which read returns as -1.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_HandEvalEnum[" + this.value + "]"; 
    }
}
