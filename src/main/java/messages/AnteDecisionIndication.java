/*
 * Carries a Credits amount and a decisionTime. write emits the short 1075, then the amount through
 * Credits.write, then the time as a four-byte int. read rebuilds both in that same order, starting
 * just after the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Credits;

public class AnteDecisionIndication extends DataRecord {
    public Credits amount;
    public Integer decisionTime; /** Creates a new instance of AnteDecisionIndication */
    public AnteDecisionIndication() {
    }
    
    /** Creates a new instance of AnteDecisionIndication */
    public AnteDecisionIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns decisionTime.
     */
    public Integer getDecisionTime() {
        return decisionTime;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1075);
        // Order matters: read builds the Credits from the stream before reading the int, so
        // swapping these two writes would misalign every later byte.
        this.amount.write(out);
        out.writeInt(this.decisionTime.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.amount = new Credits(in);
        this.decisionTime = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("AnteDecisionIndication:\n");
        buf.append("\tamount = "); buf.append(this.amount); buf.append("\n");
        buf.append("\tdecisionTime = "); buf.append(this.decisionTime); buf.append("\n");
        return buf.toString();
    }
}
