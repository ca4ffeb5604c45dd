/*
 * Carries no fields; its entire encoding is the short 1104. read takes nothing from the stream,
 * and toString prints only the class label.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NotPlayingTimeoutIndication extends DataRecord {
    /** Creates a new instance of NotPlayingTimeoutIndication */
    public NotPlayingTimeoutIndication() {
    }
    
    /** Creates a new instance of NotPlayingTimeoutIndication */
    public NotPlayingTimeoutIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1104);
    }
    
    /**
     * Empty because nothing follows the short, so it also declares no IOException.
     */
    public void read(DataInput in) {
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("NotPlayingTimeoutIndication:\n");
        return buf.toString();
    }
}
