/*
 * Wraps a result code that write sends as one byte and read restores as a signed value.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MuckDecisionResult implements StreamSerializable {
  private int value;
  public MuckDecisionResult() {
    this.value = 0;
  }
  public MuckDecisionResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // Restored values range from -128 to 127, so a code of 128 written earlier reads back as -128.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_MuckDecisionResult["+value+"]";
  }
}
