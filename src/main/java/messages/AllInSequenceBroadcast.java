/*
 * Holds two lists, community cards and player hands, and moves them over a data stream. write puts
 * type code 1033 and then each list through ListIo, and read rebuilds them in the same order with
 * Card and PlayerHand as the element classes.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.Card;
import poker.protocol.PlayerHand;
import records.DataRecord;

public class AllInSequenceBroadcast extends DataRecord { // type: 1033
	// fields
	public List communityCards;
	public List playerHands;

	// constructors
	public AllInSequenceBroadcast() { }

	public AllInSequenceBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public List getCommunityCards() {
		return communityCards;
	}

	public List getPlayerHands() {
		return playerHands;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1033);
		ListIo.writeList(communityCards, out);
		ListIo.writeList(playerHands, out);
	}

	public void read(DataInput in) throws IOException {
		// Read order must match write order, cards first and hands second, or each list would be
		// parsed with the wrong element class.
		communityCards = ListIo.readList(Card.class, in);
		playerHands = ListIo.readList(PlayerHand.class, in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AllInSequenceBroadcast:\n");

		sb.append("\tcommunityCards = ");
		sb.append(communityCards);
		sb.append("\n");

		sb.append("\tplayerHands = ");
		sb.append(playerHands);
		sb.append("\n");

		return sb.toString();
	}
}
