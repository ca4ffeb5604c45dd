/*
 * Wraps one int code that travels over a stream as a single byte, starting at 0 until read fills
 * it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AnteResult implements StreamSerializable
{
	public AnteResult()
	{
		value = 0;
	}

	public AnteResult(int v)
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
		dataOutput.writeByte((byte)value);
	}

	@Override
	public void read(DataInput dataInput) throws IOException
	{
		// readByte sign-extends, so 200 is written as 0xC8 and read back as -56.
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_AnteResult[" + value + "]";
	}

	private int value;
}
