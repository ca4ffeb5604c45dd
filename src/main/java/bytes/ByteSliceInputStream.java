package bytes;

import java.io.ByteArrayInputStream;

/**
 * A ByteArrayInputStream over the part of an array from a given offset to the
 * end of the array.
 *
 * @see ByteArrayInputStream
 */
final class ByteSliceInputStream extends ByteArrayInputStream {
    ByteSliceInputStream(final byte[] bytes) {
        super(bytes, 0, bytes.length);
    }

    /**
     * read must lie between 0 and bytes.length. With ten bytes and read 4, bytes 4 to 9 are
     * served.
     */
    ByteSliceInputStream(final byte[] bytes, final int read) {
        super(bytes, read, bytes.length - read);
    }
}
