/*
 * Accumulates a message body in memory with big-endian helpers for 1, 2 and 8 byte integers, raw
 * bytes and writeUTF strings, then wraps it as a frame. toFrame empties the buffer, so one writer
 * can build several frames in turn.
 */
package gfp.protocol;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class MessageWriter {

    private final ByteArrayOutputStream buffer;

    public static MessageWriter create() {
        return new MessageWriter();
    }

    private MessageWriter() {
        this.buffer = new ByteArrayOutputStream();
    }

    public void writeByte(int value) {
        buffer.write(value);
    }

    public void writeShort(int value) {
        writeByte(value >>> 8 & 255);
        writeByte(value & 255);
    }

    public void writeLong(long value) {
        writeByte((int) (value >>> 56 & 255));
        writeByte((int) (value >>> 48 & 255));
        writeByte((int) (value >>> 40 & 255));
        writeByte((int) (value >>> 32 & 255));
        writeByte((int) (value >>> 24 & 255));
        writeByte((int) (value >>> 16 & 255));
        writeByte((int) (value >>> 8 & 255));
        writeByte((int) (value & 255));
    }

    public void writeBytes(byte[] array) {
        try {
            this.buffer.write(array);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeUTF2(String string) {
        try {
            // DataOutputStream.writeUTF adds a 2-byte length before modified UTF-8 bytes and
            // throws if the encoding exceeds 65535 bytes; the IOException is rethrown unchecked.
            new DataOutputStream(this.buffer).writeUTF(string);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] toFrame(int type) {
        byte[] array = this.buffer.toByteArray();
        byte[] frame = new byte[5 + array.length];
        // E.g. a ping's 8-byte body gives contentSize 9, bytes 00 00 00 09 then type 07, 13 bytes
        // in all; FrameParser reads this prefix as the payload length.
        final int contentSize = 1 + array.length;
        frame[0] = (byte) (contentSize >> 24 & 0xFF);
        frame[1] = (byte) (contentSize >> 16 & 0xFF);
        frame[2] = (byte) (contentSize >> 8 & 0xFF);// contentSize = type byte plus body
        frame[3] = (byte) (contentSize & 0xFF);
        frame[4] = (byte) type; // packet type
        System.arraycopy(array, 0, frame, 5, array.length);
        this.buffer.reset();
        return frame;
    }

}
