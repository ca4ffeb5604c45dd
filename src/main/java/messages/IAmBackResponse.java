/*
 * Answers an I-am-back request with a single result byte. write sends a short code and
 * result.getValue(), and read turns the byte after the code into a new IAmBackResult.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.IAmBackResult;

/**
 * Response to player's IAMBack request
 */
public class IAmBackResponse extends DataRecord{
    public IAmBackResult result;

    public IAmBackResponse() {
    }

    public IAmBackResponse(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1051);
        // result has no getter, so callers use the public field directly; it must be set before
        // write.
        out.writeByte(result.getValue());
    }

    public void read(DataInput in) throws IOException {
        result = new IAmBackResult(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("IAmBackResponse:\n");
        buf.append("\tresult = ").append(result).append("\n");
        return buf.toString();
    }
}
