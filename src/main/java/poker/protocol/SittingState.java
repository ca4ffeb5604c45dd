/*
 * Keeps one int sitting code and moves it over a stream as one byte, 0 by default.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SittingState implements StreamSerializable
{
	public SittingState()
	{
		value = 0;
	}

	public SittingState(int v)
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
		// Only the low byte is sent, so 257 is written as 1.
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
		return "T_SittingState[" + value + "]";
	}

	private int value;
}
