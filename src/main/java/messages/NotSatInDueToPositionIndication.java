/*
 * Carries no fields. write emits only the short 1102, read consumes no bytes, and toString prints
 * just the class label followed by a newline.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NotSatInDueToPositionIndication extends DataRecord {
    /** Creates a new instance of NotSatInDueToPositionIndication */
    public NotSatInDueToPositionIndication() {
    }
    
    /** Creates a new instance of NotSatInDueToPositionIndication */
    public NotSatInDueToPositionIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1102);
    }
    
    /**
     * Has no body and no IOException, since the message has no bytes past the short that read
     * could consume.
     */
    public void read(DataInput in) {
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("NotSatInDueToPositionIndication:\n");
        return buf.toString();
    }
}
