/*
 * Has no fields, so its whole encoding is the two-byte type code 1032 (0x04 0x08) and read
 * consumes nothing.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class StartChangingCardsIndication extends DataRecord { // type: 1032
	// constructors
	public StartChangingCardsIndication() { }

	public StartChangingCardsIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1032);
	}

	public void read(DataInput in) {
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("StartChangingCardsIndication:\n");

		// Only the header line is returned, since there are no fields to list.
		return sb.toString();
	}
}
