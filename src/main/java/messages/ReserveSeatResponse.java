/*
 * Wraps one ReserveSeatResult, sent as type code 1079 (0x04 0x37) and a single value byte; read
 * rebuilds the result and getResult returns it.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ReserveSeatResult;
import records.DataRecord;

public class ReserveSeatResponse extends DataRecord { // type: 1079
	// fields
	public ReserveSeatResult result;

	// constructors
	public ReserveSeatResponse() { }

	public ReserveSeatResponse(SessionId from) {
		super(from);
	}

	// methods
	public ReserveSeatResult getResult() {
		return result;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1079);
		out.writeByte(result.getValue());
	}

	public void read(DataInput in) throws IOException {
		// Read starts at the value byte; if that byte is missing, readByte throws EOFException and
		// result stays unset.
		result = new ReserveSeatResult(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ReserveSeatResponse:\n");

		sb.append("\tresult = ");
		sb.append(result);
		sb.append("\n");

		return sb.toString();
	}
}
