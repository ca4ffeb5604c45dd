/*
 * Wraps a discard result code as an int, sent and received as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result code of discarding a card.
 */
public class DiscardCardResult implements StreamSerializable {
   public DiscardCardResult() { value = 0x00; }
   public DiscardCardResult(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      // Only the low 8 bits are written, so a value of 300 goes out as 44 and reads back as 44.
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   public String toString() { return "T_DiscardCardResult[" + value + "]"; }
}
