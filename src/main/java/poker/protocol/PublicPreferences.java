/*
 * Holds one preference byte and streams it as a single byte; passing a non-null input to the
 * constructor reads it at once, while null leaves it unset.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PublicPreferences implements StreamSerializable
{
	public Byte allInProtects;
	
	public PublicPreferences()
	{
	}
	
	public PublicPreferences(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// allInProtects must be set first, since it is unboxed here.
		dataOutput.writeByte(allInProtects.byteValue());
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		allInProtects = dataInput.readByte();
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_PublicPreferences:\n");
		sb.append("\tallInProtects = ");
		sb.append(allInProtects);
		sb.append("\n");
		return sb.toString();
	}
}
