/*
 * Sends an int result code as one byte on write and rebuilds it from one signed byte on read.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveChipsResult implements StreamSerializable {
  private int value;
  public ReserveChipsResult() {
    this.value = 0;
  }
  public ReserveChipsResult(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Bits above the lowest eight are lost, so 511 is sent as -1 and reads back as -1.
    dataOutput.writeByte((byte)value);
  }
  public void read(DataInput dataInput) throws IOException {
    value = dataInput.readByte();
  }
  public String toString() {
    return "T_ReserveChipsResult["+value+"]";
  }
}
