/*
 * Reads from a byte array starting at a given offset; reset returns to that offset unless a mark
 * has moved it.
 */
package bytes;

import codec.values.ReadException;
import codec.values.ValueReader;

import java.io.IOException;

/**
 * Reads unsigned single-byte values and UTF strings, wrapping I/O failures in
 * {@link ReadException}s.
 */
public class ByteReader extends ResettableDataInputStream implements ValueReader {

    public ByteReader(final byte[] bytes) {
        this(bytes, 0);
    }

    /**
     * The second argument is passed on as the starting offset into the array, not as a count.
     */
    public ByteReader(final byte[] bytes, final int length) {
        super(bytes, length);
    }

    public int readByteValue() throws ReadException {
        try {
            // Masking removes the sign, so a stored 0xFF comes back as 255 rather than -1; reading
            // past the end raises EOFException, which gets wrapped.
            return readByte() & 0xFF;
        } catch (final IOException e) {
            throw new ReadException(e);
        }
    }

    public String readString() throws ReadException {
        try {
            return readUTF();
        } catch (final IOException e) {
            throw new ReadException(e);
        }
    }
}
