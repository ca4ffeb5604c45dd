/*
 * Wraps one MuckDecisionResult, sent as type code 1058 (0x04 0x22) and one byte of its value; read
 * rebuilds the result from that byte.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.MuckDecisionResult;
import records.DataRecord;

public class MuckDecisionResponse extends DataRecord { // type: 1058
	// fields
	public MuckDecisionResult result;

	// constructors
	public MuckDecisionResponse() { }

	public MuckDecisionResponse(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1058);
		// result must be set before write, and only the low eight bits of its value go out.
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		result = new MuckDecisionResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("MuckDecisionResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
