/*
 * Wraps an away-type code as an int and serializes it as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Indicates away type.
 */
public class AwayState implements StreamSerializable {
   public AwayState() { value = 0x00; }
   public AwayState(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // readByte sign-extends, so a code written as 200 comes back as -56; only codes from -128 to
      // 127 survive a round trip.
      value = in.readByte();
   }
   
   public String toString() { return "T_AwayState[" + value + "]"; }
}
