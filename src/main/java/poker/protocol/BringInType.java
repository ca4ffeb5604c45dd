/*
 * Wraps an int code exchanged as one byte, with read as the exact inverse of write for values from
 * -128 to 127.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BringInType implements StreamSerializable
{
    private int value;

    public BringInType()
    {
        this.value = 0;
    }

    public BringInType(int value)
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
        // A stored 129 would return as -127 here because the byte is sign-extended to int.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_BringInType[" + this.value + "]"; 
    }
}
