/*
 * Holds a hand evaluation made of a token, two ranks and a suit, sent as four bytes in that order;
 * write sends each part's getValue and read rebuilds each part from its byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class HandEval implements StreamSerializable
{
	public HandEvalEnum evaluationToken;
	public Rank rank1;
	public Rank rank2;
	public Suit suit;
	
	public HandEval()
	{
	}
	
	/**
	 * A null input leaves all four fields null, as after the no-argument constructor.
	 */
	public HandEval(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	public HandEvalEnum getEvaluationToken ()
	{
		return evaluationToken;
	}	
		
	public Rank getRank1 ()
	{
		return rank1;
	}	
		
	public Rank getRank2 ()
	{
		return rank2;
	}	
		
	public Suit getSuit ()
	{
		return suit;
	}	
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// Every field must be set before writing, since each is dereferenced; the order must match
		// read.
		dataOutput.writeByte(evaluationToken.getValue());
		dataOutput.writeByte(rank1.getValue());
		dataOutput.writeByte(rank2.getValue());
		dataOutput.writeByte(suit.getValue());
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		// Bytes are read in the order write sends them, one per part.
		evaluationToken = new HandEvalEnum(dataInput.readByte());
		rank1 = new Rank(dataInput.readByte());
		rank2 = new Rank(dataInput.readByte());
		suit = new Suit(dataInput.readByte());
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_HandEval:\n");
		sb.append("\tevaluationToken = ");
		sb.append(evaluationToken);
		sb.append("\n");
		sb.append("\trank1 = ");
		sb.append(rank1);
		sb.append("\n");
		sb.append("\trank2 = ");
		sb.append(rank2);
		sb.append("\n");
		sb.append("\tsuit = ");
		sb.append(suit);
		sb.append("\n");
		return sb.toString();
	}
}
