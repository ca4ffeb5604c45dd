/*
 * Carries one int result code on the stream as a single byte; the no-argument constructor sets 0
 * so read can fill it later.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StopModeratingResult implements StreamSerializable
{
    private int value;

    public StopModeratingResult()
    {
        this.value = 0;
    }

    public StopModeratingResult(int value)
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
        // Sign extension turns a stored 192 into -64 on read.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_StopModeratingResult[" + this.value + "]"; 
    }
}
