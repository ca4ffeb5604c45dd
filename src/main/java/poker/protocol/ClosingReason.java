/*
 * Wraps a closing-reason code as an int that travels over the stream as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reason for close out.
 */
public class ClosingReason implements StreamSerializable {
   public ClosingReason() { value = 0x00; }
   public ClosingReason(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // The byte is sign-extended on read, so only codes from -128 to 127 round-trip unchanged.
      value = in.readByte();
   }
   
   public String toString() { return "T_ClosingReason[" + value + "]"; }
}
