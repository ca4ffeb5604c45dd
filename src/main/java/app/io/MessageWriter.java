package app.io;

public interface MessageWriter
{
	void writeUnsignedByte(int arg0);
	void writeShort(int arg0);
	void writeInt(int arg0);
	/**
	 * Only string writing can fail with a checked exception; the numeric writes declare none.
	 */
	void writeString(String arg0) throws WriteException;
	byte[] toByteArray2();
}
