/*
 * Adapts a DataOutputStream to the DataWriter interface. Each value goes straight to the stream in
 * DataOutputStream's big-endian binary form. Any IOException is rethrown as a WriteException that
 * carries only the original message, not the cause. The interface methods delegate to the numbered
 * helpers, which hold the try/catch. The caller supplies the stream, and nothing here flushes or
 * closes it.
 */
package protocol.io2;

import app.io.write.DataWriter;

import app.io.write.WriteException;

import java.io.DataOutputStream;
import java.io.IOException;

public class DataStreamWriter implements DataWriter {

    private final DataOutputStream out;

    public DataStreamWriter(DataOutputStream out) {
        this.out = out;
    }

    /**
     * writeByte keeps only the low 8 bits, so 300 is written as 44.
     */
    public void writeByte2(int value) throws WriteException {
        try {
            out.writeByte(value);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }

    public void writeBytes2(byte[] data) throws WriteException {
        try {
            out.write(data);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }

    public void writeShort2(int value) throws WriteException {
        try {
            out.writeShort(value);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }

    public void writeInt2(int value) throws WriteException {
        try {
            out.writeInt(value);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }

    public void writeLong2(long value) throws WriteException {
        try {
            out.writeLong(value);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }

    /**
     * writeUTF writes a two-byte length and then modified UTF-8. If the encoded form exceeds 65535
     * bytes it throws UTFDataFormatException, an IOException, which ends up here as a
     * WriteException.
     */
    public void writeString2(String value) throws WriteException {
        try {
            out.writeUTF(value);
        } catch (IOException ex) {
            throw new WriteException(ex.getMessage());
        }
    }


    @Override
    public void writeByte(int value) throws WriteException {
        writeByte2(value);
    }

    @Override
    public void writeShort(int value) throws WriteException {
        writeShort2(value);
    }

    @Override
    public void writeInt(int value) throws WriteException {
        writeInt2(value);
    }

    @Override
    public void writeLong(long value) throws WriteException {
        writeLong2(value);
    }

    @Override
    public void writeString(String value) throws WriteException {
        writeString2(value);
    }

    // Length-prefixed byte array: a short length followed by the raw bytes
    @Override
    public void writeBytes(byte[] data) throws WriteException {
        // writeShort keeps only the low 16 bits of the length, so the prefix matches the array
        // only up to 65535 bytes; for example, 70000 is written as 4464. A null array throws
        // NullPointerException here, before anything is written.
        writeShort2(data.length);
        writeBytes2(data);
    }

}
