/*
 * Keeps one int state code and moves it across a stream as a single byte, starting from 0 by
 * default.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ConnectionState implements StreamSerializable
{
	public ConnectionState()
	{
		value = 0;
	}

	public ConnectionState(int v)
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
		// Values outside -128 to 127 lose their high bits, so 256 is written as 0.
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
		return "T_ConnectionState[" + value + "]";
	}

	private int value;
}
