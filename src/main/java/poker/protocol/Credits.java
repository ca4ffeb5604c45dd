/*
 * Wraps a credit amount as a Long and serializes it as an 8-byte big-endian long; the blinds,
 * bring-in, game state and participant types in this package embed it.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Credits implements StreamSerializable {
   
   public Credits() {}
   public Credits(Long amount) { this.amount = amount; }
   public Credits(DataInput in) throws IOException { if(in != null) read(in); }
   
   public Long amount;
   public Long getAmount() { return amount; }
   
   public void write(DataOutput out) throws IOException {
      // amount is unboxed here. An instance built with the no-argument constructor needs amount
      // set first, or this throws NullPointerException.
      out.writeLong(amount);
   }
   public void read(DataInput in) throws IOException {
      amount = in.readLong();
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_Credits:\n");
      buf.append("\tamount = ");
      buf.append(amount);
      buf.append("\n");
      return buf.toString();
   }
}
