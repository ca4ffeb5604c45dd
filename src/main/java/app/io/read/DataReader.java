package app.io.read;

/**
 * Reads primitives, strings and byte arrays. Failures raise StreamException.
 */
public interface DataReader
{
  public int readByte2() throws StreamException;
  public int readShort() throws StreamException;
  public int readInt() throws StreamException;
  public String readString() throws StreamException;
  public byte[] readBytes() throws StreamException;
}
