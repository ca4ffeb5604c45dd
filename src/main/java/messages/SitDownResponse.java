/*
 * Answers a sit-down request with one result byte. write sends a short code and then
 * result.getValue(), and read wraps the byte after the code in a new SitDownResult, which
 * getResult exposes.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.SitDownResult;

/**
 * Response after sit down request
 */
public class SitDownResponse extends DataRecord{
    public SitDownResult result;

    public SitDownResponse() {
    }

    public SitDownResponse(SessionId sessionId) {
        super(sessionId);
    }

    public SitDownResult getResult() {
        return result;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1085);
        // A null result throws NullPointerException; only the one-byte value is transmitted.
        out.writeByte(result.getValue());
    }

    public void read(DataInput in) throws IOException {
        result = new SitDownResult(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SitDownResponse:\n");
        buf.append("\tresult = ").append(result).append("\n");
        return buf.toString();
    }
}
