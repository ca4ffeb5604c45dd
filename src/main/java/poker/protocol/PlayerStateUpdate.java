/*
 * Pairs a participant index byte with a nested PlayerState and streams them in that order: write
 * sends the byte and then lets the state write itself, and read reverses the same steps.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerStateUpdate implements StreamSerializable
{
	public Byte participantIndex;
	public PlayerState newState;
	
	public PlayerStateUpdate()
	{
	}
	
	public PlayerStateUpdate(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	public Byte getParticipantIndex ()
	{
		return participantIndex;
	}	
		
	public PlayerState getNewState ()
	{
		return newState;
	}	
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// Both fields must be set before writing, as each is dereferenced.
		dataOutput.writeByte(participantIndex.byteValue());
		newState.write(dataOutput);
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		participantIndex = dataInput.readByte();
		// PlayerState reads its own bytes from the same stream, right after the index byte.
		newState = new PlayerState(dataInput);
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_PlayerStateUpdate:\n");
		sb.append("\tparticipantIndex = ");
		sb.append(participantIndex);
		sb.append("\n");
		sb.append("\tnewState = ");
		sb.append(newState);
		sb.append("\n");
		return sb.toString();
	}
}
