/*
 * Holds one int code that is written as one byte and read back as a signed byte, defaulting to 0.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ChangeCardsResult implements StreamSerializable
{
	public ChangeCardsResult()
	{
		value = 0;
	}

	public ChangeCardsResult(int v)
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
		// A byte of 0xFF read here gives -1, not 255.
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_ChangeCardsResult[" + value + "]";
	}

	private int value;
}
