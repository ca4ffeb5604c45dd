/*
 * Carries one int code as a single byte on a stream; it is 0 until set by the int constructor or
 * by read.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BlindsResult implements StreamSerializable
{
	public BlindsResult()
	{
		value = 0;
	}

	public BlindsResult(int v)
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
		// Only the low eight bits are sent, so 300 goes out as 44.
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
		return "T_BlindsResult[" + value + "]";
	}

	private int value;
}
