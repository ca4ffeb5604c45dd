/*
 * Adapts a data input stream to DataReader. It reads big-endian unsigned bytes, unsigned 16-bit
 * values, signed 32-bit ints, modified-UTF strings and byte arrays with a length prefix. Any
 * IOException, including a premature end of input, is rethrown as StreamException.
 */
package datastream;

import app.io.read.DataReader;
import app.io.read.StreamException;

import java.io.IOException;
import java.io.InputStream;

final class ByteStreamReader extends ResettableDataStream implements DataReader {

    ByteStreamReader(InputStream inStream) {
        super(inStream);
    }

    public int readByte2() throws StreamException {
        try {
            return (readByte() & 0xFF);
        } catch (IOException e) {
            throw new StreamException(e);
        }
    }

    public int readUShort() throws StreamException {
        try {
            // The high byte comes first, so bytes 0x01, 0x02 give 258; the result always lies in
            // 0..65535.
            return (readByte() & 0xFF) << 8 | (readByte()) & 0xFF;
        } catch (IOException e) {
            throw new StreamException(e);
        }
    }

    public int readInt32() throws StreamException {
        try {
            return readByte() << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | (readByte() & 0xFF);
        } catch (IOException e) {
            throw new StreamException(e);
        }
    }

    public String readString() throws StreamException {
        try {
            return readUTF();
        } catch (IOException e) {
            throw new StreamException(e);
        }
    }

    public byte[] readBytes() throws StreamException {
        try {
            // An unsigned 16-bit length comes before the bytes, so at most 65535 bytes are read; a
            // zero length returns an empty array.
            byte[] val = new byte[readUShort()];
            readFully(val);
            return val;
        } catch (IOException e) {
            throw new StreamException(e);
        }
    }

}
