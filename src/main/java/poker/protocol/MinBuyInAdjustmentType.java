/*
 * Wraps a minimum buy-in adjustment type code as an int, written and read as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Type of Minimum Change.
 */
public class MinBuyInAdjustmentType implements StreamSerializable {
   public MinBuyInAdjustmentType() { value = 0x00; }
   public MinBuyInAdjustmentType(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      // Only the low 8 bits go out, so a code of 257 is sent as 1 and read back as 1.
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   public String toString() { return "T_MinBuyInAdjustmentType[" + value + "]"; }
}
