/*
 * One registered player as id, nickname and registration time, streamed as an int, a
 * modified-UTF-8 string and a long, in that order.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class RegisteredPlayerTuple implements StreamSerializable {
	public Integer playerId;
	public String nickname;
	public Long registrationTime;

	public Integer getPlayerId() {
		return playerId;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * writeUTF prefixes the nickname with a two-byte length and throws UTFDataFormatException when
	 * its encoding exceeds 65535 bytes; every field must be non-null before write.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(playerId.intValue());
		out.writeUTF(nickname);
		out.writeLong(registrationTime.longValue());
	}

	public void read(DataInput in) throws IOException {
		playerId = in.readInt();
		nickname = in.readUTF();
		registrationTime = in.readLong();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_RegisteredPlayerTuple:\n");
		buffer.append("\tplayerId = ");
		buffer.append(playerId);
		buffer.append("\n");
		buffer.append("\tnickname = ");
		buffer.append(nickname);
		buffer.append("\n");
		buffer.append("\tregistrationTime = ");
		buffer.append(registrationTime);
		buffer.append("\n");
		return buffer.toString();
	}

}
