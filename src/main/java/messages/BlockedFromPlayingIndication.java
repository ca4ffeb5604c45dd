/*
 * Has no fields, so its whole encoding is the two-byte type code 1101 (0x04 0x4D) and read has
 * nothing to consume.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class BlockedFromPlayingIndication extends DataRecord { // type: 1101
	// constructors
	public BlockedFromPlayingIndication() { }

	public BlockedFromPlayingIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1101);
	}

	public void read(DataInput in) {
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BlockedFromPlayingIndication:\n");

		// With no fields, the text is only the header line.
		return sb.toString();
	}
}
