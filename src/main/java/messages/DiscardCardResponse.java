/*
 * Carries one DiscardCardResult as a single byte after the short 1110. read wraps the next byte in
 * a new DiscardCardResult and assumes the short has been consumed.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.DiscardCardResult;

public class DiscardCardResponse extends DataRecord {
    public DiscardCardResult result; /** Creates a new instance of DiscardCardResponse */
    public DiscardCardResponse() {
    }
    
    /** Creates a new instance of DiscardCardResponse */
    public DiscardCardResponse(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1110);
        // A null result throws NullPointerException here, and only the low eight bits of
        // getValue() reach the stream.
        out.writeByte(this.result.getValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.result = new DiscardCardResult(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("DiscardCardResponse:\n");
        buf.append("\tresult = "); buf.append(this.result); buf.append("\n");
        return buf.toString();
    }
}
