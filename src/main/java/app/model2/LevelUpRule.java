/*
 * Describes a level-up rule as a type plus an optional length and hand count, and streams it as
 * one type byte, then, for each optional value, a flag byte followed by the value only when the
 * flag is 1.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LevelUpRule implements StreamSerializable {
	public LevelUpType type;
	public Long length;
	public Integer hands;

	public LevelUpRule() {
	}

	public LevelUpRule(DataInput in) throws IOException {
		if (in != null) {
			read(in);
		}
	}

	public LevelUpType getType() {
		return type;
	}

	public Long getLength() {
		return length;
	}

	public Integer getHands() {
		return hands;
	}

	/**
	 * Example: length 600 and hands null give 1 + 1 + 8 + 1 = 11 bytes; type must be non-null.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeByte(type.getLevelUpType());
		// each optional value is preceded by a presence flag, as read() expects
		out.writeByte((length != null) ? 1 : 0);
		if (length != null) {
			out.writeLong(length.longValue());
		}
		out.writeByte((hands != null) ? 1 : 0);
		if (hands != null) {
			out.writeInt(hands.intValue());
		}
	}

	/**
	 * A flag other than 1 skips the value and leaves that field as it was.
	 */
	public void read(DataInput in) throws IOException {
		type = new LevelUpType(in.readByte());
		if (in.readByte() == 1) {
			length = in.readLong();
		}
		if (in.readByte() == 1) {
			hands = in.readInt();
		}
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_LevelUpRule:\n");
		buffer.append("\ttype = ");
		buffer.append(type);
		buffer.append("\n");
		buffer.append("\tlength = ");
		buffer.append(length);
		buffer.append("\n");
		buffer.append("\thands = ");
		buffer.append(hands);
		buffer.append("\n");
		return buffer.toString();
	}

}
