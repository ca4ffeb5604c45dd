/*
 * Pairs a participant index with a Credits amount and streams them in that order, letting each
 * part write and read its own bytes.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class UncalledBetInfo implements StreamSerializable
{
	public ParticipantIndex participantIndex;
	public Credits amount;
	
	public UncalledBetInfo()
	{
	}
	
	/**
	 * A null input leaves both fields null, the same as the no-argument constructor.
	 */
	public UncalledBetInfo(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	public ParticipantIndex getParticipantIndex ()
	{
		return participantIndex;
	}	
		
	public Credits getAmount ()
	{
		return amount;
	}	
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// Both fields must be set, and the order here must stay in step with read.
		participantIndex.write(dataOutput);
		amount.write(dataOutput);
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		participantIndex = new ParticipantIndex(dataInput);
		amount = new Credits(dataInput);
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_UncalledBetInfo:\n");
		sb.append("\tparticipantIndex = ");
		sb.append(participantIndex);
		sb.append("\n");
		sb.append("\tamount = ");
		sb.append(amount);
		sb.append("\n");
		return sb.toString();
	}
}
