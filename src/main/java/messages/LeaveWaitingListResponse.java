/*
 * Wraps one LeaveWaitingListResult, written as type code 1020 (0x03 0xFC) and one value byte,
 * which read turns back into a result.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.LeaveWaitingListResult;
import records.DataRecord;

public class LeaveWaitingListResponse extends DataRecord { // type: 1020
	// fields
	public LeaveWaitingListResult result;

	// constructors
	public LeaveWaitingListResponse() { }

	public LeaveWaitingListResponse(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1020);
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		// Read starts at the value byte, so the caller must already have taken the two-byte type
		// code off the stream.
		result = new LeaveWaitingListResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("LeaveWaitingListResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
