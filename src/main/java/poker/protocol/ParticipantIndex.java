/*
 * Streams a participant index as one signed byte; the stream constructor decodes at once unless
 * given null, in which case index stays null.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ParticipantIndex implements StreamSerializable {
  public Byte index;
  public ParticipantIndex() {
  }
  public ParticipantIndex(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public Byte getValue() {
    return index;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // index must be set before writing, since unboxing a null Byte throws NullPointerException;
    // indexes are limited to -128 to 127.
    dataOutput.writeByte(index.byteValue());
  }
  public void read(DataInput dataInput) throws IOException {
    index = dataInput.readByte();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_ParticipantIndex:\n");
    sb.append("\tindex = ").append(index).append("\n");
    return sb.toString();
  }
}
