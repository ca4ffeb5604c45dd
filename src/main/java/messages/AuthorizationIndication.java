/*
 * Carries one AuthorizationIndicationResult, encoded as a single byte after the short 1024. read
 * rebuilds the result from that byte and expects the short to be consumed already.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.AuthorizationIndicationResult;

public class AuthorizationIndication extends DataRecord {
    public AuthorizationIndicationResult result; /** Creates a new instance of AuthorizationIndication */
    public AuthorizationIndication() {
    }
    
    /** Creates a new instance of AuthorizationIndication */
    public AuthorizationIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1024);
        // writeByte keeps only the low eight bits of getValue(), and read takes the byte back as a
        // signed value in -128..127 to build the result.
        out.writeByte(this.result.getValue());
    }
    
    public void read(DataInput in) throws IOException {
        result = new AuthorizationIndicationResult(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("AuthorizationIndication:\n");
        buf.append("\tresult = "); buf.append(this.result); buf.append("\n");
        return buf.toString();
    }
}
