/*
 * Reads a byte array from a start offset to its end; ByteArrayInputStream sets its mark at that
 * offset, so reset returns there.
 */
package binaryinput;

import java.io.ByteArrayInputStream;

final class ByteArrayStream extends ByteArrayInputStream {

	ByteArrayStream(byte[] buf) {
		super(buf, 0, buf.length);
	}
	
	ByteArrayStream(byte[] buf, int offset) {
		super(buf, offset, buf.length - offset);
	}
}
