/*
 * Holds a pot type code as an int and moves it through a stream as a single byte.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PotType implements StreamSerializable {
  private int value;
  public PotType() {
    this.value = 0;
  }
  public PotType(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // The restored code is signed, so -128 to 127 is the only range that round-trips intact.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_PotType["+value+"]";
  }
}
