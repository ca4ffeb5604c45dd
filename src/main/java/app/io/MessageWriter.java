package app.io;

public interface MessageWriter
{
	void writeUnsignedByte(int value) throws WriteException;
	void writeUnsignedShort(int value) throws WriteException;
	void writeInt32(int value) throws WriteException;
	/**
	 * Every write may fail with the checked WriteException; the byte array writer only fails on strings.
	 */
	void writeString(String value) throws WriteException;
	byte[] toByteArray2();
}
