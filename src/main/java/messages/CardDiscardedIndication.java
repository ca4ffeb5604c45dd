/*
 * Carries a list of cards: write puts type code 1114 and then the list through ListIo, and read
 * rebuilds the list with Card as the element class.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.Card;
import records.DataRecord;

public class CardDiscardedIndication extends DataRecord { // type: 1114
	// fields
	public List cards;

	// constructors
	public CardDiscardedIndication() { }

	public CardDiscardedIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		out.writeShort(1114);
		ListIo.writeList(cards, out);
	}

	public void read(DataInput in) throws IOException {
		// The element class given here must match what write stored in cards, because the raw List
		// type does not enforce it.
		cards = ListIo.readList(Card.class, in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CardDiscardedIndication:\n");

		sb.append("\tcards = ");
		sb.append(cards);
		sb.append("\n");

		return sb.toString();
	}
}
