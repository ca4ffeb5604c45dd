/*
 * Writes typed values to an output, one method per type; every method reports failure through
 * WriteException, a SkinException subtype.
 */
package app.io.write;

public interface DataWriter
{
  public void writeByte(int data) throws WriteException;
  public void writeShort(int data) throws WriteException;
  public void writeInt(int data) throws WriteException;
  public void writeLong(long data) throws WriteException;
  public void writeString(String data) throws WriteException;
  public void writeBytes(byte[] data) throws WriteException;
}
