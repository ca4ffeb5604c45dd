/*
 * Announces a new hand by its string id. write sends a short code followed by writeUTF, and read
 * takes the string back with readUTF.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * Provides start hand information (hand ID).
 */
public class StartingHandBroadcast extends DataRecord{
    public String handId;

    public StartingHandBroadcast() {
    }

    public StartingHandBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public String getHandId() {
        return handId;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1044);
        // writeUTF adds a two-byte length prefix and throws UTFDataFormatException if the encoded
        // id exceeds 65535 bytes; a null id throws NullPointerException.
        out.writeUTF(handId);
    }

    public void read(DataInput in) throws IOException {
        handId = in.readUTF();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("StartingHandBroadcast:\n");
        buf.append("\thandId = ").append(handId).append("\n");
        return buf.toString();
    }
}
