/*
 * Keeps one int code and writes it as a single byte, reading it back with sign extension.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitInResult implements StreamSerializable {
  private int value;
  public SitInResult() {
    this.value = 0;
  }
  public SitInResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Truncation to a byte means 1000 goes out as -24 and reads back as -24.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_SitInResult["+value+"]";
  }
}
