/*
 * Gives a seat number and a source table key. write sends type code 1098 and the seat byte, then
 * lets the GameKey write itself, and read takes them back in that order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.GameKey;
import records.DataRecord;

public class PlayerArrivesToTableIndication extends DataRecord { // type: 1098
	// fields
	public Byte seatId;
	public GameKey fromTable;

	// constructors
	public PlayerArrivesToTableIndication() { }

	public PlayerArrivesToTableIndication(SessionId from) {
		super(from);
	}

	// methods
	public Byte getSeatId() {
		return seatId;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1098);
		out.writeByte(seatId.byteValue());
		fromTable.write(out);
	}

	public void read(DataInput in) throws IOException {
		seatId = in.readByte();
		// The GameKey is built from the stream, so it must come after the seat byte has been
		// taken, matching the order in write.
		fromTable = new GameKey(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PlayerArrivesToTableIndication:\n");

		sb.append("\tseatId = ");
		sb.append(seatId);
		sb.append("\n");

		sb.append("\tfromTable = ");
		sb.append(fromTable);
		sb.append("\n");

		return sb.toString();
	}
}
