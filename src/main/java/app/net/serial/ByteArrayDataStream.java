package app.net.serial;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * DataOutputStream that writes into a
 * java.io.ByteArrayOutputStream.
 * */
class ByteArrayDataStream extends DataOutputStream {

	/**
	 * out is always a ByteArrayOutputStream, which keeps the casts below valid.
	 */
	public ByteArrayDataStream() {
		super(new ByteArrayOutputStream());
	}

	/**
	 * @return all bytes written to the ByteArrayOutputStream so far.
	 */
	public byte[] readBytes() {
		// toByteArray returns a copy, so later writes do not change an array already returned.
		return ((ByteArrayOutputStream) out).toByteArray();
	}
	
	/**
	 * Writes one byte into ByteArrayOutputStream.
	 * */
	public void appendByte(int val) {
		((ByteArrayOutputStream) out).write(val);
	}
	
	/**
	 * Writes len bytes from the byte array, starting at off, into
	 * ByteArrayOutputStream.
	 * @param b data array
	 * @param off offset from b data array
	 * @param len amount of data to write.
	 */
	public void appendBytes(byte[] b, int off, int len) {
		((ByteArrayOutputStream) out).write(b, off, len);
	}
	
}
