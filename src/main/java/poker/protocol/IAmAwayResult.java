/*
 * Wraps one int code sent over a stream as a single byte and read back signed, defaulting to 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IAmAwayResult implements StreamSerializable
{
	public IAmAwayResult()
	{
		value = 0;
	}

	public IAmAwayResult(int v)
	{
		value = v;
	}

	public int getValue()
	{
		return value;
	}

	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// A value of 130 goes out as 0x82 and returns as -126.
		dataOutput.writeByte((byte)value);
	}

	@Override
	public void read(DataInput dataInput) throws IOException
	{
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_IAmAwayResult[" + value + "]";
	}

	private int value;
}
