/*
 * Wraps one AuthorizationResult, serialized as type code 1015 and a single byte taken from the
 * result's value; read turns that byte back into a result.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.AuthorizationResult;
import records.DataRecord;

public class AuthorizationResponse extends DataRecord { // type: 1015
	// fields
	public AuthorizationResult result;

	// constructors
	public AuthorizationResponse() { }

	public AuthorizationResponse(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1015);
		// writeByte keeps only the low eight bits and readByte returns them signed, so a value of
		// 200 would come back as -56; result must be set before write.
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		result = new AuthorizationResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AuthorizationResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
