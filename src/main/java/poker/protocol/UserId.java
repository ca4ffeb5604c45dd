/*
 * Streams a user id as one eight-byte big-endian long; constructing from a non-null stream reads
 * it immediately, while null leaves id null.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class UserId implements StreamSerializable {
  public Long id;
  public UserId() {
  }
  public UserId(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public Long getValue() {
    return id;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Unboxing the Long means a null id throws NullPointerException before any byte is written.
    dataOutput.writeLong(id);
  }
  public void read(DataInput dataInput) throws IOException {
    id = dataInput.readLong();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_UserId:\n");
    sb.append("\tid = ").append(id).append("\n");
    return sb.toString();
  }
}
