/*
 * Ties a participant index to an optional evaluated hand, written as the index, a one-byte
 * presence flag, and the hand only when present.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The evaluated hand of the player index.
 */
public final class PlayerHand implements StreamSerializable {
   
   public PlayerHand() {}
   /**
    * A null input yields an empty object; otherwise both fields are read straight away.
    */
   public PlayerHand(DataInput in) throws IOException { if(in != null) read(in); }
   
   public ParticipantIndex participantIndex;
   public ParticipantIndex getParticipantIndex() { return participantIndex; }
   public Hand handEval;
   public Hand getHandEval() { return handEval; }
   
   public void write(DataOutput out) throws IOException {
      participantIndex.write(out);
      out.writeByte(( (handEval != null) ? 1 : 0 ));
      // A null handEval writes flag 0 and nothing more, so the reader gets only the index.
      if (handEval != null) { handEval.write(out); }
   }
   public void read(DataInput in) throws IOException {
      participantIndex = new ParticipantIndex(in);
      // Only a flag of exactly 1 reads a hand; otherwise handEval keeps its previous value.
      if (in.readByte() == 1) { handEval = new Hand(in); }
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_PlayerHand:\n");
      buf.append("\tparticipantIndex = ");
      buf.append(participantIndex);
      buf.append("\n");
      buf.append("\thandEval = ");
      buf.append(handEval);
      buf.append("\n");
      return buf.toString();
   }
}
