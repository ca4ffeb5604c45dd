/*
 * Returns the outcome of a change-cards request as one byte. write sends a short code followed by
 * result.getValue(), and read wraps the byte after the code in a new ChangeCardsResult, which
 * getResult then exposes.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.ChangeCardsResult;

/**
 * Response to change cards request
 */
public class ChangeCardsResponse extends DataRecord{
    public ChangeCardsResult result;

    public ChangeCardsResponse() {
    }

    public ChangeCardsResponse(SessionId sessionId) {
        super(sessionId);
    }

    public ChangeCardsResult getResult() {
        return result;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1030);
        // Only the result's one-byte value crosses the wire; a null result throws
        // NullPointerException here.
        out.writeByte(result.getValue());
    }

    public void read(DataInput in) throws IOException {
        result = new ChangeCardsResult(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ChangeCardsResponse:\n");
        buf.append("\tresult = ").append(result).append("\n");
        return buf.toString();
    }
}
