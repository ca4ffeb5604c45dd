/*
 * Holds one int code sent on the stream as a single byte; the no-argument constructor starts it at
 * 0 so read can fill it later.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AccountBalanceResult implements StreamSerializable
{
    private int value;

    public AccountBalanceResult()
    {
        this.value = 0;
    }

    public AccountBalanceResult(int value)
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
        // readByte sign-extends, so a value of 200 written here comes back as -56; only 0 to 127
        // round-trip unchanged.
        this.value = in.readByte();
    }

    @Override
    public String toString()
    {
        return "T_AccountBalanceResult[" + this.value + "]"; 
    }
}
