package bytes;

import java.io.DataInputStream;

/**
 * A DataInputStream with support for {@link #reset()}. <p/> Allows the reset
 * point to be set while reading.
 *
 * @see ByteSliceInputStream
 */
public class ResettableDataInputStream extends DataInputStream {

    public ResettableDataInputStream(final byte[] bytes, final int read) {
        super(new ByteSliceInputStream(bytes, read));
    }

    /**
     * Returns to the starting offset given to the constructor, or to the last mark if one was set.
     */
    public void reset() {
        ((ByteSliceInputStream) in).reset();
    }
}
