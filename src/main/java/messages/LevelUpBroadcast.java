/*
 * Sends new blind levels. write emits type code 1106 and the small and big blinds as required
 * Credits, then a presence byte, followed by the ante only when one is set; read follows the same
 * order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Credits;
import records.DataRecord;

public class LevelUpBroadcast extends DataRecord { // type: 1106
	// fields
	public Credits smallBlind;
	public Credits bigBlind;
	public Credits ante;

	// constructors
	public LevelUpBroadcast() { }

	public LevelUpBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1106);
		smallBlind.write(out);
		bigBlind.write(out);
		// A null ante writes just 0 after the blinds, so a level without an ante still
		// round-trips; read leaves ante untouched unless the flag is exactly 1.
		out.writeByte(ante != null ? 1 : 0);
		if (ante != null)
			ante.write(out);
	}

	public void read(DataInput in) throws IOException {
		smallBlind = new Credits(in);
		bigBlind = new Credits(in);
		if (in.readByte() == 1)
			ante = new Credits(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("LevelUpBroadcast:\n");

		sb.append("\tsmallBlind = ");
		sb.append(smallBlind);
		sb.append("\n");

		sb.append("\tbigBlind = ");
		sb.append(bigBlind);
		sb.append("\n");

		sb.append("\tante = ");
		sb.append(ante);
		sb.append("\n");

		return sb.toString();
	}
}
