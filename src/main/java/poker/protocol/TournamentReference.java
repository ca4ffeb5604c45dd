/*
 * Carries a tournament reference string over a stream as length-prefixed modified UTF-8;
 * constructing from a non-null stream reads it right away.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TournamentReference implements StreamSerializable {
  public String reference;
  public TournamentReference() {
  }
  public TournamentReference(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public void write(DataOutput dataOutput) throws IOException {
    // A null reference throws NullPointerException, and text above 65535 encoded bytes makes
    // writeUTF throw UTFDataFormatException.
    dataOutput.writeUTF(reference);
  }
  public void read(DataInput dataInput) throws IOException {
    reference = dataInput.readUTF();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_TournamentReference:\n");
    sb.append("\treference = ").append(reference).append("\n");
    return sb.toString();
  }
}
