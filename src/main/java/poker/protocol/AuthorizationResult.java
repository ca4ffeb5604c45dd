/*
 * Wraps one int code that write and read exchange as exactly one byte, defaulting to 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AuthorizationResult implements StreamSerializable
{
    private int value;

    public AuthorizationResult()
    {
        this.value = 0;
    }

    public AuthorizationResult(int value)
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
        // Values above 127 return negative because readByte is signed: writing 130 and reading
        // back gives -126.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_AuthorizationResult[" + this.value + "]"; 
    }
}
