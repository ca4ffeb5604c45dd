/*
 * Serializes one int code as exactly one byte and restores it from one byte.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitOutResult implements StreamSerializable {
  private int value;
  public SitOutResult() {
    this.value = 0;
  }
  public SitOutResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // Values written outside -128 to 127 wrap around, so 250 reads back as -6.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_SitOutResult["+value+"]";
  }
}
