/*
 * Wraps one ForcedBringInResult, sent as type code 1070 (0x04 0x2E) and one byte holding the
 * result's value; read turns that byte back into a result.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ForcedBringInResult;
import records.DataRecord;

public class ForcedBringInResponse extends DataRecord { // type: 1070
	// fields
	public ForcedBringInResult result;

	// constructors
	public ForcedBringInResponse() { }

	public ForcedBringInResponse(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1070);
		// Only the low eight bits of getValue are kept, so the whole message is three bytes;
		// result must be non-null.
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		result = new ForcedBringInResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ForcedBringInResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
