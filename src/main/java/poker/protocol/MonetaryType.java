/*
 * Wraps a monetary type code as an int and moves it over the stream as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Type of monetary.
 */
public class MonetaryType implements StreamSerializable {
   public MonetaryType() { value = 0x00; }
   public MonetaryType(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   /**
    * Prints the raw numeric code, for example T_MonetaryType[0] for a default instance.
    */
   public String toString() { return "T_MonetaryType[" + value + "]"; }
}
