/*
 * Holds one int code and moves it through a stream as exactly one byte.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AutoInTurnResult implements StreamSerializable {
  private int value;
  public AutoInTurnResult() {
    this.value = 0;
  }
  public AutoInTurnResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // The cast keeps only the low 8 bits, so values above 127 come back negative: 130 goes out as
    // byte -126 and reads back as -126.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_AutoInTurnResult["+value+"]";
  }
}
