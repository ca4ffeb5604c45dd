/*
 * Says which participant got how many new cards, encoded as type code 1031 followed by exactly two
 * bytes, the index and then the count; read takes them back in that order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

public class CardsChangedBroadcast extends DataRecord { // type: 1031
	// fields
	public Byte participantIndex;
	public Byte noOfNewCards;

	// constructors
	public CardsChangedBroadcast() { }

	public CardsChangedBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public Byte getParticipantIndex() {
		return participantIndex;
	}

	public Byte getNoOfNewCards() {
		return noOfNewCards;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1031);
		out.writeByte(participantIndex.byteValue());
		// Both values are single signed bytes, so a count of 130 would read back as -126; both
		// fields must be set, or unboxing throws NullPointerException.
		out.writeByte(noOfNewCards.byteValue());
	}

	public void read(DataInput in) throws IOException {
		participantIndex = in.readByte();
		noOfNewCards = in.readByte();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CardsChangedBroadcast:\n");

		sb.append("\tparticipantIndex = ");
		sb.append(participantIndex);
		sb.append("\n");

		sb.append("\tnoOfNewCards = ");
		sb.append(noOfNewCards);
		sb.append("\n");

		return sb.toString();
	}
}
