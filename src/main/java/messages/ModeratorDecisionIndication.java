/*
 * Carries a moderator message as type code 1023 followed by the nickname, the user id as a
 * four-byte int and the message text; read takes them in the same order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class ModeratorDecisionIndication extends DataRecord { // type: 1023
	// fields
	public String nickname;
	public Integer userId;
	public String messageText;

	// constructors
	public ModeratorDecisionIndication() { }

	public ModeratorDecisionIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1023);
		// writeUTF puts a two-byte length before each string and throws UTFDataFormatException
		// past 65535 encoded bytes; a null string or userId throws NullPointerException.
		out.writeUTF(nickname);
		out.writeInt(userId);
		out.writeUTF(messageText);
	}

	public void read(DataInput in) throws IOException {
		nickname = in.readUTF();
		userId = in.readInt();
		messageText = in.readUTF();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ModeratorDecisionIndication:\n");

		sb.append("\tnickname = ");
		sb.append(nickname);
		sb.append("\n");

		sb.append("\tuserId = ");
		sb.append(userId);
		sb.append("\n");

		sb.append("\tmessageText = ");
		sb.append(messageText);
		sb.append("\n");

		return sb.toString();
	}
}
