/*
 * Wraps one int result code that is streamed as a single byte, starting at 0 until the int
 * constructor or read sets it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveChipsOptionsResult implements StreamSerializable
{
	public ReserveChipsOptionsResult()
	{
		value = 0;
	}

	public ReserveChipsOptionsResult(int v)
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
		// The byte is sign-extended, so 0xFE reads back as -2.
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_ReserveChipsOptionsResult[" + value + "]";
	}

	private int value;
}
