/*
 * Tells a client that an idle timeout occurred and carries no fields: write sends just the short
 * code and read leaves the stream untouched, so the message is exactly two bytes.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

public class IdleTimeoutIndication extends DataRecord{

    public IdleTimeoutIndication() {
    }

    public IdleTimeoutIndication(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1103);
    }

    public void read(DataInput in) {
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("IdleTimeoutIndication:\n");
        return buf.toString();
    }
}
