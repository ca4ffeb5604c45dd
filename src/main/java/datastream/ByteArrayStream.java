/*
 * Byte-array input stream over the whole array; ResettableDataStream.reset casts to this type.
 */
package datastream;

import java.io.ByteArrayInputStream;

final class ByteArrayStream extends ByteArrayInputStream {

    ByteArrayStream(byte[] buf) {
        super(buf, 0, buf.length);
    }

}
