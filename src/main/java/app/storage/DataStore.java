/*
 * Contract for building a byte sequence from bytes, shorts, strings and arrays, and reading it
 * back.
 */
package app.storage;

public interface DataStore
{
	public void putByte(int item);

	public void putShort(int item);

	public void writeString(String item)
	throws app.storage.DataException;

	public void writeBytes(byte[] item);

	public byte[] readBytes();

}
