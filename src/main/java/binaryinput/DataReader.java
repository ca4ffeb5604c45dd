/*
 * Reads token fields from a byte array, each getter consuming the next bytes, so calls must follow
 * the order the fields were written; each IOException becomes a ParseException.
 */
package binaryinput;

import app.parser.ParseException;
import app.parser.TokenSource;

import java.io.IOException;

public class DataReader extends ResettableDataInputStream implements TokenSource {
	
	public DataReader(byte[] bytes, int index) {
		super(bytes, index);  // byte array index
	}
	
	public DataReader(byte[] bytes) {
		this(bytes, 0);
	}

	public int getType() throws ParseException {
		
		try {
			return 0xff & readByte();
		} catch (IOException caught) {
			throw new ParseException(caught);
		}
	}

	public int getLine() throws ParseException {

		try {
			// Big-endian unsigned 16 bits: the left readByte runs first, so bytes 0x01 0x02 give
			// 258.
			return (0xff & readByte()) << 8 | (0xff & readByte());
		} catch (IOException caught) {
			throw new ParseException(caught);
		}
	}
	
	public int getColumn() throws ParseException {

		try {
			// The top byte needs no mask because shifting by 24 discards its sign bits, so bytes
			// 0xFF 00 00 01 give -16777215.
			return readByte() << 24
			| (0xff & readByte()) << 16
			| (0xff & readByte()) << 8
			| (0xff & readByte());
		} catch (IOException caught) {
			throw new ParseException(caught);
		}
	}
	
	public String getText() throws ParseException {

		try {
			return readUTF();
		} catch (IOException caught) {
			throw new ParseException(caught);
		}
	}
}
