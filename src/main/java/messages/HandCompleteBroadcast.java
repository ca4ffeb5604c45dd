/*
 * Signals that a hand finished and carries no payload: write emits only the two-byte short code,
 * and read consumes nothing, so it declares no IOException.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

public class HandCompleteBroadcast extends DataRecord{

    public HandCompleteBroadcast() {
    }

    public HandCompleteBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1036);
    }

    public void read(DataInput in) {
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("HandCompleteBroadcast:\n");
        return buf.toString();
    }
}
