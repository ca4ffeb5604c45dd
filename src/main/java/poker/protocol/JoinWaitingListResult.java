/*
 * Holds an int result code stored on the stream as one byte, starting at 0 when built without
 * arguments.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class JoinWaitingListResult implements StreamSerializable
{
    private int value;

    public JoinWaitingListResult()
    {
        this.value = 0;
    }

    public JoinWaitingListResult(int value)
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
        // readByte returns -128 to 127, so a code written as 140 reads back as -116.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_JoinWaitingListResult[" + this.value + "]"; 
    }
}
