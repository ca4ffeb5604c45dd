/*
 * Carries one integer id over a stream as a four-byte int; a non-null input given to the
 * constructor fills it at once.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class OperatorId implements StreamSerializable
{
	public Integer operatorId;
	
	public OperatorId()
	{
	}
	
	public OperatorId(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// operatorId is unboxed here, so it must be set before writing; the int goes out high byte
		// first.
		dataOutput.writeInt(operatorId);
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		operatorId = dataInput.readInt();
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_OperatorId:\n");
		sb.append("\tid = ");
		sb.append(operatorId);
		sb.append("\n");
		return sb.toString();
	}
}
