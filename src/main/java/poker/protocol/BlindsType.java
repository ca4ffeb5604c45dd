/*
 * Wraps a blind-type code as an int, written and read as one signed byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Blind types.
 */
public class BlindsType implements StreamSerializable {
   public BlindsType() { value = 0x00; }
   public BlindsType(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      // The cast keeps only the low 8 bits, so 256 is written as 0 and read back as 0.
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   public String toString() { return "T_BlindsType[" + value + "]"; }
}
