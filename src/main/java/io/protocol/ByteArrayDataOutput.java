/*
 * A DataOutputStream that writes to an in-memory ByteArrayOutputStream. toByteArray2 returns a
 * copy of every byte written so far.
 */
package io.protocol;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class ByteArrayDataOutput extends DataOutputStream {
  public ByteArrayDataOutput() {
    super(new ByteArrayOutputStream());
  }

  public byte[] toByteArray2() {
    ByteArrayOutputStream bos = (ByteArrayOutputStream) out;
    return bos.toByteArray();
  }

  /**
   * Writes straight to the underlying buffer, bypassing DataOutputStream, so these bytes are not
   * counted by size().
   */
  public void writeRawByte(int c) {
    ByteArrayOutputStream bos = (ByteArrayOutputStream) out;
    bos.write(c);
  }
}
