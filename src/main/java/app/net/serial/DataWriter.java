/*
 * Encodes values big-endian into one byte buffer; every write reaches the same
 * ByteArrayOutputStream, so bytes appear in call order.
 */
package app.net.serial;

import app.storage.DataException;
import app.storage.DataStore;

import java.io.IOException;

/** 
 * Writes data into the underlying byte array stream.
 * */
final class DataWriter extends ByteArrayDataStream implements DataStore {

	public DataWriter() {}
	
	@Override
	public void putByte(int val) {
		appendByte(val & 0xff);
	}

	@Override
	public void putShort(int val) {
		// High byte first: 0x1234 appends 0x12, then 0x34.
		appendByte((val >>> 8) & 0xff); // >>> unsigned
		appendByte(val & 0xff);
	}
	
	@Override
	public void writeString(String val) throws DataException {
		try {
			writeUTF(val);
		} catch (IOException e) {
			// writeUTF throws when the encoded string exceeds 65535 bytes, and that failure
			// surfaces here as DataException.
			throw new DataException(e);
		}
	}
	
	@Override
	public void writeBytes(byte[] val) {
		int length = val.length;
		// A two-byte length prefix comes first, then the raw bytes; three bytes give 00 03 and
		// then the data.
		putShort(length);
		appendBytes(val, 0, length);
	}
}
