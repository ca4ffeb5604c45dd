/*
 * Carries a list of per-player cards: write sends type code 1016 and then the list via ListIo, and
 * read rebuilds it with PlayerCards as the element class.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.PlayerCards;
import records.DataRecord;

public class DealCardsBroadcast extends DataRecord { // type: 1016
	// fields
	public List playerCards;

	// constructors
	public DealCardsBroadcast() { }

	public DealCardsBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public List getPlayerCards() {
		// Returns the field itself, so any change made through the result also changes what a
		// later write sends.
		return playerCards;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1016);
		ListIo.writeList(playerCards, out);
	}

	public void read(DataInput in) throws IOException {
		playerCards = ListIo.readList(PlayerCards.class, in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("DealCardsBroadcast:\n");

		sb.append("\tplayerCards = ");
		sb.append(playerCards);
		sb.append("\n");

		return sb.toString();
	}
}
