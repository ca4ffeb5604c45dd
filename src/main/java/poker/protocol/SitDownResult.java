/*
 * Wraps a sit-down result code that travels over a stream as one byte and is 0 when built without
 * an argument.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitDownResult implements StreamSerializable {
  private int value;
  public SitDownResult() {
    this.value = 0;
  }
  public SitDownResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // readByte yields a signed value, so a written 129 comes back as -127.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_SitDownResult["+value+"]";
  }
}
