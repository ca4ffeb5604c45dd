/*
 * Holds an int code written and read as one byte; StaticTableProperties builds it with the int
 * constructor from a byte it reads itself.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameSpeed implements StreamSerializable
{
    private int value;

    public GameSpeed()
    {
        this.value = 0;
    }

    public GameSpeed(int value)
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
        // The byte is sign-extended, so 0 to 127 round-trip unchanged and higher codes turn
        // negative.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_GameSpeed[" + this.value + "]"; 
    }
}
