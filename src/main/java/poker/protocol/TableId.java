/*
 * Streams a table id string with writeUTF and readUTF; the stream constructor decodes at once
 * unless passed null.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableId implements StreamSerializable {
  public String id;
  public TableId() {
  }
  public TableId(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public String getId() {
    return id;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // writeUTF sends a two-byte length and then modified UTF-8, so id must be non-null and at most
    // 65535 encoded bytes or an exception is thrown.
    dataOutput.writeUTF(id);
  }
  public void read(DataInput dataInput) throws IOException {
    id = dataInput.readUTF();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_TableId:\n");
    sb.append("\tid = ").append(id).append("\n");
    return sb.toString();
  }
}
