/*
 * Wraps the result code for leaving the waiting list as an int, carried over the stream as one
 * byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result code of leaving the waiting list.
 */
public class LeaveWaitingListResult implements StreamSerializable {
   public LeaveWaitingListResult() { value = 0x00; }
   public LeaveWaitingListResult(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      // The cast drops all but the low 8 bits, so codes must stay within -128 to 127 to read back
      // unchanged.
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   public String toString() { return "T_LeaveWaitingListResult[" + value + "]"; }
}
