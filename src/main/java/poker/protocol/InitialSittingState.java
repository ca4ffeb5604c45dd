/*
 * Represents an int state code that crosses a stream as one byte and defaults to 0.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitialSittingState implements StreamSerializable {
  private int value;
  public InitialSittingState() {
    this.value = 0;
  }
  public InitialSittingState(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Casting to byte drops the upper bits, so 300 is sent as 44 and reads back as 44.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_InitialSittingState["+value+"]";
  }
}
