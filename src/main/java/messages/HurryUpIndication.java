/*
 * Carries no fields: the whole encoding is the short 1121, so read consumes nothing and toString
 * prints just the class label.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class HurryUpIndication extends DataRecord {
    /** Creates a new instance of HurryUpIndication */
    public HurryUpIndication() {
    }
    
    /** Creates a new instance of HurryUpIndication */
    public HurryUpIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1121);
    }
    
    /**
     * Reads nothing and declares no IOException, since no bytes follow the short.
     */
    public void read(DataInput in) {
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("HurryUpIndication:\n");
        return buf.toString();
    }
}
