/*
 * Wraps an int payment code carried as one signed byte, so values 128 to 255 come back negative;
 * for instance, 130 reads as -126. TourStaticState writes getValue() directly rather than calling
 * write, which yields the same byte.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PaymentMethod  implements StreamSerializable
{
    private int value;

    public PaymentMethod()
    {
        value = 0;
    }

    public PaymentMethod(int _value)
    {
        value = _value;
    }

    public int getValue()
    {
        return value;
    }

    public void write(DataOutput stream) throws IOException
    {
        stream.writeByte((byte) value);
    }

    public void read(DataInput stream) throws IOException
    {
        value = stream.readByte();
    }

    public String toString()
    {
        return "T_PaymentMethod[" + value + "]";
    }
}
