/*
 * Wraps a hand ranking code as an int that is written and read as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Ranking of played hand.
 */
public class Rank implements StreamSerializable {
   public Rank() { value = 0x00; }
   public Rank(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // readByte sign-extends, so only codes from -128 to 127 survive unchanged.
      value = in.readByte();
   }
   
   public String toString() { return "T_Rank[" + value + "]"; }
}
