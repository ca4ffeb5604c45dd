/*
 * Carries one int code as a single byte on a stream, 0 until given by the constructor or read.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameType implements StreamSerializable
{
	public GameType()
	{
		value = 0;
	}

	public GameType(int v)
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
		// The cast keeps the low eight bits, so -1 and 255 both go out as 0xFF.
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
		return "T_GameType[" + value + "]";
	}

	private int value;
}
