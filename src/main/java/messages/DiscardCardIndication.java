/*
 * Carries one decision time as type code 1112 followed by a four-byte big-endian int, which read
 * restores.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class DiscardCardIndication extends DataRecord { // type: 1112
	// fields
	public Integer decisionTime;

	// constructors
	public DiscardCardIndication() { }

	public DiscardCardIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1112);
		// decisionTime is unboxed here, so it must be set first; otherwise a NullPointerException
		// follows the type code that has already been written.
		out.writeInt(decisionTime);
	}

	public void read(DataInput in) throws IOException {
		decisionTime = in.readInt();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("DiscardCardIndication:\n");

		sb.append("\tdecisionTime = ");
		sb.append(decisionTime);
		sb.append("\n");

		return sb.toString();
	}
}
