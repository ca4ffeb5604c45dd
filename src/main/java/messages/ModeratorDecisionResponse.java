/*
 * Carries one ModeratorDecisionResult, encoded as the short 1013 followed by a single result byte.
 * read rebuilds the result from that byte and starts past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ModeratorDecisionResult;

public class ModeratorDecisionResponse extends DataRecord {
    public ModeratorDecisionResult result;

    /** Creates a new instance of ModeratorDecisionResponse */
    public ModeratorDecisionResponse() {
    }
    
    /** Creates a new instance of ModeratorDecisionResponse */
    public ModeratorDecisionResponse(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1013);
        // The result must be set first, since getValue() on null throws NullPointerException.
        // writeByte keeps only the low eight bits.
        out.writeByte(this.result.getValue());
    }
    
    public void read(DataInput in) throws IOException {
        result = new ModeratorDecisionResult(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ModeratorDecisionResponse:\n");
        buf.append("\tresult = "); buf.append(this.result); buf.append("\n");
        return buf.toString();
    }
}
