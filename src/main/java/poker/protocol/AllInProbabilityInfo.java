/*
 * Carries one participant's all-in tie and win figures over a binary stream. write emits the
 * participant index, then tie, then win, each figure as a 4-byte int, and read consumes them in
 * that same order.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * All-in probability of a participant.
 */
public final class AllInProbabilityInfo implements StreamSerializable {
   
   public ParticipantIndex participantIndex;
   public ParticipantIndex getParticipantIndex() { return participantIndex; }
   
   // all-in probability of a tie
   public Integer tie;
   public Integer getTie() { return tie; }
   
   // all-in probability of winning
   public Integer win;
   public Integer getWin() { return win; }
   
   /**
    * tie and win are unboxed for writeInt, so both must be set. A null throws NullPointerException
    * after the participant index has already been written.
    */
   public void write(DataOutput out) throws IOException {
      participantIndex.write(out);
      out.writeInt(tie);
      out.writeInt(win);
   }
   public void read(DataInput in) throws IOException {
      participantIndex = new ParticipantIndex(in);
      tie = in.readInt();
      win = in.readInt();
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_AllInProbabilityInfo:\n");
      buf.append("\tparticipantIndex = ");
      buf.append(participantIndex);
      buf.append("\n");
      buf.append("\ttie = ");
      buf.append(tie);
      buf.append("\n");
      buf.append("\twin = ");
      buf.append(win);
      buf.append("\n");
      return buf.toString();
   }
}
