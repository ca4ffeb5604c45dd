/*
 * Holds three money amounts for one chip-stack top-up and converts them to and from a binary
 * stream as three longs in a fixed order: fee, prize-pool addition, chip-stack addition.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ChipStackTopUpConfiguration implements StreamSerializable {
	public Long fee;
	public Long amountAddedToPrizePool;
	public Long amountAddedToChipStack;

	public ChipStackTopUpConfiguration() {
	}

	/**
	 * A null stream leaves all three fields null, so they have to be set before write is called.
	 */
	public ChipStackTopUpConfiguration(DataInput in) throws IOException {
		if (in != null) {
			read(in);
		}
	}

	/**
	 * Writes 24 bytes, eight per value; every field must be non-null, because unboxing a null Long
	 * throws NullPointerException.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeLong(fee.longValue());
		out.writeLong(amountAddedToPrizePool.longValue());
		out.writeLong(amountAddedToChipStack.longValue());
	}

	public void read(DataInput in) throws IOException {
		fee = in.readLong();
		amountAddedToPrizePool = in.readLong();
		amountAddedToChipStack = in.readLong();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_ChipStackTopUpConfiguration:\n");
		buffer.append("\tfee = ");
		buffer.append(fee);
		buffer.append("\n");
		buffer.append("\tamountAddedToPrizePool = ");
		buffer.append(amountAddedToPrizePool);
		buffer.append("\n");
		buffer.append("\tamountAddedToChipStack = ");
		buffer.append(amountAddedToChipStack);
		buffer.append("\n");
		return buffer.toString();
	}

}
