/*
 * Carries one IAmAwayResult, written as a single byte after the short 1094. read turns the next
 * byte into a new IAmAwayResult and expects the short to be consumed already.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.IAmAwayResult;

public class IAmAwayResponse extends DataRecord {
    public IAmAwayResult result; /** Creates a new instance of IAmAwayResponse */
    public IAmAwayResponse() {
    }
    
    /** Creates a new instance of IAmAwayResponse */
    public IAmAwayResponse(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1094);
        // A null result throws NullPointerException, and writeByte keeps only the low eight bits
        // of getValue().
        out.writeByte(this.result.getValue());
    }
    
    public void read(DataInput in) throws IOException {
        result = new IAmAwayResult(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("IAmAwayResponse:\n");
        buf.append("\tresult = "); buf.append(this.result); buf.append("\n");
        return buf.toString();
    }
}
