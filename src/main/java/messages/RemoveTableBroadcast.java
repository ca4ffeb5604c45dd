/*
 * Warns that a table will be removed, carrying a single int time-to-removal after the short code;
 * read fills it from the four bytes following the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

public class RemoveTableBroadcast extends DataRecord{
    public Integer timeToRemoval;

    public RemoveTableBroadcast() {
    }

    public RemoveTableBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1107);
        // timeToRemoval must be set; it is sent as a big-endian int.
        out.writeInt(timeToRemoval.intValue());
    }

    public void read(DataInput in) throws IOException {
        timeToRemoval = in.readInt();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RemoveTableBroadcast:\n");
        buf.append("\ttimeToRemoval = ").append(timeToRemoval).append("\n");
        return buf.toString();
    }
}
