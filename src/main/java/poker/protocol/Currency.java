/*
 * Stores an int code and writes it to a stream as one byte, which is read back with sign
 * extension.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Currency implements StreamSerializable {
  private int value;
  public Currency() {
    this.value = 0;
  }
  public Currency(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // A byte of 0xFF reads back as -1, not 255, since readByte is signed.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_Currency["+value+"]";
  }
}
