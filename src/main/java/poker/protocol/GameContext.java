/*
 * Holds one int code read from a stream as a single byte; with no int constructor, it stays 0
 * until read sets it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameContext implements StreamSerializable
{
	public GameContext()
	{
		value = 0;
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
		// The read is signed, so a 0x80 byte yields -128.
		value = dataInput.readByte();
	}

	@Override
	public String toString()
	{
		return "T_GameContext[" + value + "]";
	}

	private int value;
}
