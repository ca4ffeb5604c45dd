/*
 * Carries one StandUpResult, encoded as a single byte after the short 1087. read builds a new
 * StandUpResult from the next byte and expects the short to be consumed already.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.StandUpResult;

public class StandUpResponse extends DataRecord {
    public StandUpResult result; /** Creates a new instance of StandUpResponse */
    public StandUpResponse() {
    }
    
    /** Creates a new instance of StandUpResponse */
    public StandUpResponse(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1087);
        // The result must be set first or getValue() throws NullPointerException. Only the low
        // eight bits are written.
        out.writeByte(this.result.getValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.result = new StandUpResult(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("StandUpResponse:\n");
        buf.append("\tresult = "); buf.append(this.result); buf.append("\n");
        return buf.toString();
    }
}
