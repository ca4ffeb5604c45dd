/*
 * Wraps the result code for returning to the table as an int, serialized as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result code of returning to the table.
 */
public class IAmBackResult implements StreamSerializable {
   public IAmBackResult() { value = 0x00; }
   public IAmBackResult(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // readByte yields a signed value, so a code written as 255 reads back as -1.
      value = in.readByte();
   }
   
   public String toString() { return "T_IAmBackResult[" + value + "]"; }
}
