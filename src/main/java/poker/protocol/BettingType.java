/*
 * Keeps one int code and streams it as a lone byte; the no-argument constructor starts it at 0.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingType implements StreamSerializable {
  private int value;
  public BettingType() {
    this.value = 0;
  }
  public BettingType(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Only the low 8 bits are written: 256 goes out as 0, and 255 reads back as -1.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_BettingType["+value+"]";
  }
}
