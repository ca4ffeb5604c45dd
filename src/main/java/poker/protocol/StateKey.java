/*
 * Holds one int key code that is written as a byte and read back as a signed byte, defaulting to
 * 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateKey implements StreamSerializable
{
	public StateKey()
	{
		value = 0;
	}

	public StateKey(int v)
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
		// Reading 0x9C gives -100 rather than 156.
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_StateKey[" + value + "]";
	}

	private int value;
}
