/*
 * Wraps a maximum buy-in adjustment type code as an int, written and read as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Type of maximum change.
 */
public class MaxBuyInAdjustmentType implements StreamSerializable {
   public MaxBuyInAdjustmentType() { value = 0x00; }
   public MaxBuyInAdjustmentType(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // readByte sign-extends, so a written 128 returns as -128; only codes from -128 to 127
      // round-trip.
      value = in.readByte();
   }
   
   public String toString() { return "T_MaxBuyInAdjustmentType[" + value + "]"; }
}
