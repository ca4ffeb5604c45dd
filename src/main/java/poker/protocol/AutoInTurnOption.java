/*
 * Carries one int code over a stream as a single byte via write and read.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AutoInTurnOption implements StreamSerializable {
  private int value;
  public AutoInTurnOption() {
    this.value = 0;
  }
  public AutoInTurnOption(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // readByte sign-extends, so only -128 to 127 survive a round trip: 200 is written as byte -56
    // and reads back as -56.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_AutoInTurnOption["+value+"]";
  }
}
