/*
 * Wraps the result code of standing up as an int, carried over the stream as one byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result code of standing up.
 */
public class StandUpResult implements StreamSerializable {
   public StandUpResult() { value = 0x00; }
   public StandUpResult(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      // A byte written from 200 comes back as -56 because readByte sign-extends.
      value = in.readByte();
   }
   
   public String toString() { return "T_StandUpResult[" + value + "]"; }
}
