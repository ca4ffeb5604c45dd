/*
 * Describes one pot award: which participant, which pot, the amount, the pot type and whether it
 * was split. It has only the implicit no-argument constructor, so fields are filled by assignment
 * or by read.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PotResult implements StreamSerializable
{
	public Byte participantIndex;
	public Integer potIndex;
	public Credits winAmount;
	public PotType potType;
	public Boolean isSplitPot;
	
	public Byte getParticipantIndex ()
	{
		return participantIndex;
	}	
		
	public Integer getPotIndex ()
	{
		return potIndex;
	}	
		
	public Credits getWinAmount ()
	{
		return winAmount;
	}	
		
	public PotType getPotType ()
	{
		return potType;
	}	
		
	public Boolean isSplitPot ()
	{
		return isSplitPot;
	}	
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// Wire layout is one index byte, a four-byte pot index, the Credits encoding, one pot type
		// byte, then one boolean byte; every field must be non-null.
		dataOutput.writeByte(participantIndex.byteValue());
		dataOutput.writeInt(potIndex);
		winAmount.write(dataOutput);
		dataOutput.writeByte(potType.getValue());
		dataOutput.writeBoolean(isSplitPot);
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		// Fields are read in exactly the write order, with Credits consuming its own bytes.
		participantIndex = dataInput.readByte();
		potIndex = dataInput.readInt();
		winAmount = new Credits(dataInput);
		potType = new PotType(dataInput.readByte());
		isSplitPot = dataInput.readBoolean();
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_Result:\n");
		sb.append("\tparticipantIndex = ");
		sb.append(participantIndex);
		sb.append("\n");
		sb.append("\tpotIndex = ");
		sb.append(potIndex);
		sb.append("\n");
		sb.append("\twinAmount = ");
		sb.append(winAmount);
		sb.append("\n");
		sb.append("\tpotType = ");
		sb.append(potType);
		sb.append("\n");
		sb.append("\tisSplitPot = ");
		sb.append(isSplitPot);
		sb.append("\n");
		return sb.toString();
	}
}
