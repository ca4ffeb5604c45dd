/*
 * Holds an int result code exchanged as a single byte; a new instance starts at 0 and read
 * replaces it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UpdatePrivatePreferencesResult implements StreamSerializable
{
    private int value;

    public UpdatePrivatePreferencesResult()
    {
        this.value = 0;
    }

    public UpdatePrivatePreferencesResult(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput out) throws IOException
    {
        // The cast keeps the low 8 bits only, so 264 goes out as 8 and -1 goes out as 0xFF.
        out.writeByte((byte)this.value);
    }

    public void read(DataInput in) throws IOException
    {
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_UpdatePrivatePreferencesResult[" + this.value + "]"; 
    }
}
