/*
 * Carries one timeAllowed value as type code 1021 followed by a four-byte big-endian int, which
 * read restores.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class SeatAvailableIndication extends DataRecord { // type: 1021
	// fields
	public Integer timeAllowed;

	// constructors
	public SeatAvailableIndication() { }

	public SeatAvailableIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1021);
		// timeAllowed is unboxed, so it must be set before write; the whole message is six bytes.
		out.writeInt(timeAllowed);
	}

	public void read(DataInput in) throws IOException {
		timeAllowed = in.readInt();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SeatAvailableIndication:\n");

		sb.append("\ttimeAllowed = ");
		sb.append(timeAllowed);
		sb.append("\n");

		return sb.toString();
	}
}
