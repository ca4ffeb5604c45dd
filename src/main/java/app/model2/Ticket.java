/*
 * A ticket with a type, a description and a value, streamed as the type's own encoding, then a UTF
 * string, then a long.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Ticket implements StreamSerializable {
	public TicketType type;
	public String description;
	public Long value;

	public TicketType getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public Long getValue() {
		return value;
	}

	/**
	 * TicketType writes itself and read rebuilds it with new TicketType(in), so the two must agree
	 * on that encoding; description and value must be non-null.
	 */
	public void write(DataOutput out) throws IOException {
		type.write(out);
		out.writeUTF(description);
		out.writeLong(value.longValue());
	}

	public void read(DataInput in) throws IOException {
		type = new TicketType(in);
		description = in.readUTF();
		value = in.readLong();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_Ticket:\n");
		buffer.append("\ttype = ");
		buffer.append(type);
		buffer.append("\n");
		buffer.append("\tdescription = ");
		buffer.append(description);
		buffer.append("\n");
		buffer.append("\tvalue = ");
		buffer.append(value);
		buffer.append("\n");
		return buffer.toString();
	}

}
