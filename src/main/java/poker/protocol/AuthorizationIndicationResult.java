/*
 * Carries one int code on the stream as a single byte, written by write and restored by read in
 * the same one-byte form; a fresh instance holds 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AuthorizationIndicationResult implements StreamSerializable
{
    private int value;

    public AuthorizationIndicationResult()
    {
        this.value = 0;
    }

    public AuthorizationIndicationResult(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // The cast keeps only the low 8 bits, so 256 is written as 0.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_AuthorizationIndicationResult[" + this.value + "]"; 
    }
}
