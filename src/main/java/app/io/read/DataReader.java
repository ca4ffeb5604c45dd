/*
 * Reads typed values from a data stream; every method reports a read failure with the checked
 * StreamException.
 */
package app.io.read;

public interface DataReader
{
  public int readByte2() throws StreamException;
  public int readUShort() throws StreamException;
  public int readInt32() throws StreamException;
  public String readString() throws StreamException;
  public byte[] readBytes() throws StreamException;
}
