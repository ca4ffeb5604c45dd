/*
 * Carries an optional AutoInTurnOption. After type code 1008, write sends a presence byte, and it
 * sends a value byte only when an option is set; read mirrors that layout.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.AutoInTurnOption;
import records.DataRecord;

public class AutoInTurnChangeIndication extends DataRecord { // type: 1008
	// fields
	public AutoInTurnOption option;

	// constructors
	public AutoInTurnChangeIndication() { }

	public AutoInTurnChangeIndication(SessionId from) {
		super(from);
	}

	// methods
	public AutoInTurnOption getOption() {
		return option;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1008);
		// A null option writes just 0, making three bytes in all, while a set option writes 1 and
		// then its value, making four.
		out.writeByte(option != null ? 1 : 0);
		if (option != null)
			out.writeByte(option.getValue());
	}

	public void read(DataInput in) throws IOException {
		// A presence byte other than 1 consumes no value byte and leaves option as it was.
		if (in.readByte() == 1)
			option = new AutoInTurnOption(in.readByte());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AutoInTurnChangeIndication:\n");

		sb.append("\toption = ");
		sb.append(option);
		sb.append("\n");

		return sb.toString();
	}
}
