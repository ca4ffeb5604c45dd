/*
 * Reports one betting action. write emits type code 1037, the participant index byte and the
 * action byte, then a presence flag, followed by the staked Credits only when staked is set; read
 * takes the fields in the same order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BettingAction;
import poker.protocol.Credits;
import records.DataRecord;

public class BettingActionBroadcast extends DataRecord { // type: 1037
	// fields
	public Byte participantIndex;
	public BettingAction option;
	public Credits staked;

	// constructors
	public BettingActionBroadcast() { }

	public BettingActionBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public Byte getParticipantIndex() {
		return participantIndex;
	}

	public BettingAction getOption() {
		return option;
	}

	public Credits getStaked() {
		return staked;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1037);
		// participantIndex and option are required: if either is null, a NullPointerException is
		// thrown after the type code has already been written.
		out.writeByte(participantIndex.byteValue());
		out.writeByte(option.getValue());
		out.writeByte(staked != null ? 1 : 0);
		if (staked != null)
			staked.write(out);
	}

	public void read(DataInput in) throws IOException {
		participantIndex = in.readByte();
		option = new BettingAction(in.readByte());
		// Only a flag of exactly 1 reads a Credits; any other value leaves staked as it was, which
		// is null on a freshly built instance.
		if (in.readByte() == 1)
			staked = new Credits(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BettingActionBroadcast:\n");

		sb.append("\tparticipantIndex = ");
		sb.append(participantIndex);
		sb.append("\n");

		sb.append("\toption = ");
		sb.append(option);
		sb.append("\n");

		sb.append("\tstaked = ");
		sb.append(staked);
		sb.append("\n");

		return sb.toString();
	}
}
