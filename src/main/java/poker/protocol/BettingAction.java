/*
 * One-byte wire form of an int code; write emits it and read restores it, and the default
 * constructor sets 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingAction implements StreamSerializable
{
    private int value;

    public BettingAction()
    {
        this.value = 0;
    }

    public BettingAction(int value)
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
        // Sign extension here means 255 comes back as -1, so only 0 to 127 survive a write and
        // read unchanged.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_BettingAction[" + this.value + "]"; 
    }
}
