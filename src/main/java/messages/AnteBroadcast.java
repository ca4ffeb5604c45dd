/*
 * Carries one decisionTime integer. write puts the short 1074 and then the value as a four-byte
 * int, six bytes in all. read reads only the int, so the short must be consumed before it is
 * called.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AnteBroadcast extends DataRecord {
    public Integer decisionTime; /** Creates a new instance of AnteBroadcast */
    public AnteBroadcast() {
    }
    
    /** Creates a new instance of AnteBroadcast */
    public AnteBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns decisionTime.
     */
    public Integer getDecisionTime() {
        return decisionTime;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1074);
        // intValue() on a null decisionTime throws NullPointerException, so the field must be set
        // before writing.
        out.writeInt(this.decisionTime.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.decisionTime = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("AnteBroadcast:\n");
        buf.append("\tdecisionTime = "); buf.append(this.decisionTime); buf.append("\n");
        return buf.toString();
    }
}
