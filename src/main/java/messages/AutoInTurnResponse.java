/*
 * Carries the outcome of an auto-in-turn request as a single byte. write sends a short code and
 * result.getValue(), and read, starting after that code, wraps the byte in a new AutoInTurnResult.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.AutoInTurnResult;

/**
 * Response to AutoInTurnRequest
 */
public class AutoInTurnResponse extends DataRecord{
    public AutoInTurnResult result;

    public AutoInTurnResponse() {
    }

    public AutoInTurnResponse(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1007);
        // result must be set first, or write throws NullPointerException.
        out.writeByte(result.getValue());
    }

    public void read(DataInput in) throws IOException {
        result = new AutoInTurnResult(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AutoInTurnResponse:\n");
        buf.append("\tresult = ").append(result).append("\n");
        return buf.toString();
    }
}
