/*
 * Wraps one ReserveChipsResult, sent as type code 1066 and a single byte of the result's value;
 * read rebuilds it from that byte and getResult returns it.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ReserveChipsResult;
import records.DataRecord;

public class ReserveChipsResponse extends DataRecord { // type: 1066
	// fields
	public ReserveChipsResult result;

	// constructors
	public ReserveChipsResponse() { }

	public ReserveChipsResponse(SessionId from) {
		super(from);
	}

	// methods
	public ReserveChipsResult getResult() {
		return result;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1066);
		// writeByte keeps only the low eight bits, so this method writes three bytes in all;
		// result must be non-null.
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		result = new ReserveChipsResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ReserveChipsResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
