/*
 * Asks the user to decide whether to muck, carrying only a decision time as a four-byte int after
 * the short code. read fills decisionTime from the stream following the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * User needs to decide whether to muck own hand
 */
public class MuckDecisionIndication extends DataRecord{
    public Integer decisionTime;

    public MuckDecisionIndication() {
    }

    public MuckDecisionIndication(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1056);
        // writeInt sends the value high byte first; a null decisionTime throws
        // NullPointerException.
        out.writeInt(decisionTime.intValue());
    }

    public void read(DataInput in) throws IOException {
        decisionTime = in.readInt();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("MuckDecisionIndication:\n");
        buf.append("\tdecisionTime = ").append(decisionTime).append("\n");
        return buf.toString();
    }
}
