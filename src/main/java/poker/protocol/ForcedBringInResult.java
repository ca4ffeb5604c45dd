/*
 * Carries a single int result code across a stream as one byte via write and read.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ForcedBringInResult implements StreamSerializable {
  private int value;
  public ForcedBringInResult() {
    this.value = 0;
  }
  public ForcedBringInResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Writing truncates to a byte, so the code must stay within -128 to 127 to come back
    // unchanged.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_ForcedBringInResult["+value+"]";
  }
}
