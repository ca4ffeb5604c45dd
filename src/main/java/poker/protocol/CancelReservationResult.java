/*
 * Carries an int result code as a single stream byte; the default constructor sets 0 and read
 * overwrites it in place.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CancelReservationResult implements StreamSerializable
{
    private int value;

    public CancelReservationResult()
    {
        this.value = 0;
    }

    public CancelReservationResult(int value)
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
        // Signed read: writing 250 and reading back yields -6, so codes are only stable from 0 to
        // 127.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_CancelReservationResult[" + this.value + "]"; 
    }
}
