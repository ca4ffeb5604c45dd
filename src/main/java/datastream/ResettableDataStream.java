/*
 * Data input stream whose reset rewinds the wrapped stream, which must be a ByteArrayStream.
 */
package datastream;

import java.io.DataInputStream;
import java.io.InputStream;

class ResettableDataStream extends DataInputStream {

    ResettableDataStream(InputStream inStream) {
        super(inStream);
    }

    public void reset() {
        ((ByteArrayStream) in).reset();
    }

}
