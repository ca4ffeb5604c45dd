/*
 * Carries a single int state code that streams as one byte; PlayerState builds it from a raw byte
 * through the int constructor.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SkippingBlindState implements StreamSerializable {
  private int value;
  public SkippingBlindState() {
    this.value = 0;
  }
  public SkippingBlindState(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Only the low byte is kept, so 384 goes out as -128 and reads back as -128.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_SkippingBlindState["+value+"]";
  }
}
