/*
 * Serializes a single int code to one byte and restores it with read, defaulting to 0 when built
 * empty.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingActionResult implements StreamSerializable {
  private int value;
  public BettingActionResult() {
    this.value = 0;
  }
  public BettingActionResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    // readByte returns a signed byte widened to int, so the restored value always lies between
    // -128 and 127.
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_BettingActionResult["+value+"]";
  }
}
