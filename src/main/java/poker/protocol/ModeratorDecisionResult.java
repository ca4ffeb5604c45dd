/*
 * Wraps the result code of a moderator decision as an int, serialized as one byte on the stream.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result code of a moderator decision.
 */
public class ModeratorDecisionResult implements StreamSerializable {
   public ModeratorDecisionResult() { value = 0x00; }
   public ModeratorDecisionResult(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // The value read is sign-extended, so a written 250 becomes -6; codes must stay between -128
      // and 127 to round-trip.
      value = in.readByte();
   }
   
   public String toString() { return "T_ModeratorDecisionResult[" + value + "]"; }
}
