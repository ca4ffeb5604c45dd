/*
 * Reassembles a byte stream into frames that each start with a 4-byte big-endian payload length,
 * handing every complete payload to a PacketDecoder along with the ServerListener. Incoming chunks
 * are appended to a growable buffer. Once four bytes are present the length is read and kept, and
 * frames are cut off the front until what remains is shorter than the next frame.
 */
package gfp.protocol;

import java.io.IOException;

final class FrameParser {

    private final PacketDecoder messageDecoder;
    private final ServerListener listener;
    private byte[] buffer;
    private int bufferSize;
    private boolean headerRead;
    private int payloadLength;
    /**
     * Buffer offset just past the current frame: the payload length plus the 4 header bytes.
     */
    private int frameEnd;

    FrameParser(ServerListener listener) {
        this.listener = listener;
        this.buffer = new byte[5];
        this.headerRead = false;
        this.messageDecoder = new PacketDecoder();
    }

    // appends incoming bytes and decodes every complete length-prefixed frame
    synchronized void feed(byte[] array, int start, int length)
            throws IOException {
        if (length + bufferSize > buffer.length) {
            // Grows to double the old size or to the exact need, whichever is larger; e.g. a
            // 5-byte buffer holding 3 bytes, fed 10, becomes max(10, 13) = 13 bytes.
            byte[] temp = new byte[Math.max(buffer.length * 2, bufferSize
                    + length)];
            System.arraycopy(buffer, 0, temp, 0, bufferSize);
            buffer = temp;
        }

        System.arraycopy(array, start, buffer, bufferSize, length);

        bufferSize += length;

        if (!headerRead) {
            if (bufferSize >= 4) {
                this.payloadLength = checkFrameLength(this.readFrameLength());
                this.frameEnd = this.payloadLength + 4;
                this.headerRead = true;
            }
        }
        while (headerRead == true && bufferSize >= frameEnd) {
            byte[] payload = new byte[this.payloadLength];
            System.arraycopy(buffer, 4, payload, 0, this.payloadLength);
            messageDecoder.decode(payload, listener);
            final int remainingDataLength = this.bufferSize - this.frameEnd;
            if (remainingDataLength == 0) {
                this.bufferSize = 0;
                this.headerRead = false;
            } else {
                // Leftover bytes, possibly a partial frame, move to the front so the header is
                // always read from offset 0.
                System.arraycopy(buffer, frameEnd, buffer, 0,
                        remainingDataLength);
                this.bufferSize = remainingDataLength;
                if (this.bufferSize >= 4) {
                    this.payloadLength = checkFrameLength(this.readFrameLength());
                    this.frameEnd = this.payloadLength + 4;
                    this.headerRead = true;
                } else {
                    this.headerRead = false;
                }
            }
        }

    }

    private static int checkFrameLength(int length) throws IOException {
        // A length with the top bit set reads as negative; the upper bound keeps payloadLength + 4
        // from overflowing int.
        if (length < 0 || length > Integer.MAX_VALUE - 4) {
            throw new IOException("Invalid frame length: " + length);
        }
        return length;
    }

    private int readFrameLength() {
        return ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16)
                | ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF);
    }
}
