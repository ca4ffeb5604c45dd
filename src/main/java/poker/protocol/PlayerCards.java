/*
 * Pairs a participant index with a list of cards and serializes them as the index followed by a
 * ListIo-encoded list, which read rebuilds as Card elements.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class PlayerCards implements StreamSerializable {
   
   public ParticipantIndex participantIndex;
   public ParticipantIndex getParticipantIndex() { return participantIndex; }
   public List cards;
   public List getCards() { return cards; }
   
   public void write(DataOutput out) throws IOException {
      participantIndex.write(out);
      // Unlike the optional fields elsewhere, cards carries no presence flag, so read always
      // expects a list at this point.
      ListIo.writeList(cards,out);
   }
   public void read(DataInput in) throws IOException {
      participantIndex = new ParticipantIndex(in);
      cards = ListIo.readList(Card.class,in);
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_PlayerCards:\n");
      buf.append("\tparticipantIndex = ");
      buf.append(participantIndex);
      buf.append("\n");
      buf.append("\tcards = ");
      buf.append(cards);
      buf.append("\n");
      return buf.toString();
   }
}
