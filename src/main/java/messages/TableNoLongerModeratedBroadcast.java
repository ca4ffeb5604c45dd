/*
 * Carries no fields; its encoding is just the short 1028, so read consumes nothing and toString
 * prints only the class label.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TableNoLongerModeratedBroadcast extends DataRecord {
    /** Creates a new instance of TableNoLongerModeratedBroadcast */
    public TableNoLongerModeratedBroadcast() {
    }
    
    /** Creates a new instance of TableNoLongerModeratedBroadcast */
    public TableNoLongerModeratedBroadcast(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1028);
    }
    
    /**
     * Left empty because nothing follows the short, so no IOException is declared.
     */
    public void read(DataInput in) {
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("TableNoLongerModeratedBroadcast:\n");
        return buf.toString();
    }
}
