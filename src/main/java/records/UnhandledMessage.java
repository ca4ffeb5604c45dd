package records;

import app.sessions.SessionId;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.EOFException;
import java.io.IOException;

/**
 * What the message parsers return for a type id they do not know. It keeps the rest of the
 * message body as raw bytes, so parsing goes on after it.
 */
public class UnhandledMessage extends DataRecord {
    private byte[] body = new byte[0];

    public UnhandledMessage(SessionId sessionId) {
        super(sessionId);
    }

    public byte[] getBody() {
        return body;
    }

    /**
     * Reads every byte up to the end of the message.
     */
    public void read(DataInput in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            while (true) {
                bytes.write(in.readUnsignedByte());
            }
        } catch (EOFException end) {
            body = bytes.toByteArray();
        }
    }

    public void write(DataOutput out) throws IOException {
        out.write(body);
    }

    public String toString() {
        return "UnhandledMessage: " + body.length + " bytes for " + getSessionId();
    }
}
