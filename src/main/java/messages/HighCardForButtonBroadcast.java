/*
 * Carries the cards for each player plus a dealer button index. write sends type code 1038, then
 * the PlayerCards list via ListIo, then the index as a four-byte int; read takes them back in that
 * order.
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

public class HighCardForButtonBroadcast extends DataRecord { // type: 1038
	// fields
	public List playerCards;
	public Integer dealerButtonIndex;

	// constructors
	public HighCardForButtonBroadcast() { }

	public HighCardForButtonBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public List getPlayerCards() {
		return playerCards;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1038);
		ListIo.writeList(playerCards, out);
		// The int comes after the list, so read reaches it only after the whole list has been
		// consumed; a null index throws on unboxing.
		out.writeInt(dealerButtonIndex);
	}

	public void read(DataInput in) throws IOException {
		playerCards = ListIo.readList(PlayerCards.class, in);
		dealerButtonIndex = in.readInt();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("HighCardForButtonBroadcast:\n");

		sb.append("\tplayerCards = ");
		sb.append(playerCards);
		sb.append("\n");

		sb.append("\tdealerButtonIndex = ");
		sb.append(dealerButtonIndex);
		sb.append("\n");

		return sb.toString();
	}
}
