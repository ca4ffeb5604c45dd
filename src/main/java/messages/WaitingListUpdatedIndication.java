/*
 * Carries a position and a waiting value as two IntValue objects. write sends type code 1022 and
 * then has each one write itself, position first, and read builds them back in that order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.IntValue;
import records.DataRecord;

public class WaitingListUpdatedIndication extends DataRecord { // type: 1022
	// fields
	public IntValue position;
	public IntValue waiting;

	// constructors
	public WaitingListUpdatedIndication() { }

	public WaitingListUpdatedIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1022);
		position.write(out);
		waiting.write(out);
	}

	public void read(DataInput in) throws IOException {
		// Each IntValue is built from the stream in turn, so swapping these two lines would swap
		// the two values.
		position = new IntValue(in);
		waiting = new IntValue(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("WaitingListUpdatedIndication:\n");

		sb.append("\tposition = ");
		sb.append(position);
		sb.append("\n");

		sb.append("\twaiting = ");
		sb.append(waiting);
		sb.append("\n");

		return sb.toString();
	}
}
