/*
 * Wraps one BettingActionResult, written as type code 1005 and one byte of the result's value;
 * read rebuilds the result from that byte.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BettingActionResult;
import records.DataRecord;

public class BettingResponse extends DataRecord { // type: 1005
	// fields
	public BettingActionResult result;

	// constructors
	public BettingResponse() { }

	public BettingResponse(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1005);
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		// Read begins at the value byte, so the caller must already have consumed the two-byte
		// type code.
		result = new BettingActionResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BettingResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
