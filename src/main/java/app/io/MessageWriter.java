package app.io;

public interface MessageWriter
{
	void writeUnsignedByte(int arg0) throws WriteException;
	void writeUnsignedShort(int arg0) throws WriteException;
	void writeInt32(int arg0) throws WriteException;
	/**
	 * Every write may fail with the checked WriteException; the byte array writer only fails on strings.
	 */
	void writeString(String arg0) throws WriteException;
	byte[] toByteArray2();
}
