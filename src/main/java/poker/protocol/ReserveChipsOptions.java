/*
 * Streams a balance, optional minimum and maximum buy-in amounts, and an adjustment type for each.
 * Each optional amount is prefixed by a flag byte of 1 or 0, and read consumes exactly the bytes
 * write produced, in the same order.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ReserveChipsOptions implements StreamSerializable
{
	public Credits accountBalance;
	public Credits minBuyIn;
	public MinBuyInAdjustmentType minBuyAdjustment;
	public Credits maxBuyIn;
	public MaxBuyInAdjustmentType maxBuyAdjustment;
	
	public ReserveChipsOptions()
	{
	}
	
	public ReserveChipsOptions(final DataInput di) throws IOException
	{
		if (di != null)
			read(di);
	}
		
	public Credits getAccountBalance ()
	{
		return accountBalance;
	}	
		
	public Credits getMinBuyIn ()
	{
		return minBuyIn;
	}	
		
	public Credits getMaxBuyIn ()
	{
		return maxBuyIn;
	}	
		
	@Override
	public void write(DataOutput dataOutput) throws IOException
	{
		// The balance and both adjustment types are always written, so they must be non-null; only
		// the two buy-in amounts may be null.
		accountBalance.write(dataOutput);
		// optional values are preceded by a presence flag
		dataOutput.writeByte(minBuyIn != null ? 1 : 0);
		if (minBuyIn != null)
			minBuyIn.write(dataOutput);
		dataOutput.writeByte(minBuyAdjustment.getValue());
		// With no minimum and a set maximum, the stream holds balance, 0, min type, 1, maximum
		// amount, max type.
		dataOutput.writeByte(maxBuyIn != null ? 1 : 0);
		if (maxBuyIn != null)
			maxBuyIn.write(dataOutput);
		dataOutput.writeByte(maxBuyAdjustment.getValue());
	}
	
	@Override
	public void read(DataInput dataInput) throws IOException
	{
		accountBalance = new Credits(dataInput);
		// A flag other than 1 skips the amount and leaves the field as it was, so a fresh instance
		// keeps null.
		if (dataInput.readByte() == 1)
			minBuyIn = new Credits(dataInput);
		minBuyAdjustment = new MinBuyInAdjustmentType(dataInput.readByte());
		if (dataInput.readByte() == 1)
			maxBuyIn = new Credits(dataInput);
		maxBuyAdjustment = new MaxBuyInAdjustmentType(dataInput.readByte());
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("T_ReserveChipsOptions:\n");
		sb.append("\taccountBalance = ");
		sb.append(accountBalance);
		sb.append("\n");
		sb.append("\tminBuyIn = ");
		sb.append(minBuyIn);
		sb.append("\n");
		sb.append("\tminBuyAdjustment = ");
		sb.append(minBuyAdjustment);
		sb.append("\n");
		sb.append("\tmaxBuyIn = ");
		sb.append(maxBuyIn);
		sb.append("\n");
		sb.append("\tmaxBuyAdjustment = ");
		sb.append(maxBuyAdjustment);
		sb.append("\n");
		return sb.toString();
	}
}
