/*
 * Wraps a playing history state code as an int, serialized as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Playing history state.
 */
public class PlayingHistoryState implements StreamSerializable {
   public PlayingHistoryState() { value = 0x00; }
   public PlayingHistoryState(int value) { this.value = value; }
   private int value;
   public int getValue() { return value; }
   
   public void write(DataOutput out) throws IOException {
      // The cast keeps the low 8 bits, so a code of 130 is written as -126 and read back as -126.
      out.writeByte((byte)value);
   }
   public void read(DataInput in) throws IOException {
      value = in.readByte();
   }
   
   public String toString() { return "T_PlayingHistoryState[" + value + "]"; }
}
