/*
 * Announces that a tournament game is closing and carries the reason as a single byte. write sends
 * a short code and reason.getValue(), and read wraps the byte after the code in a new
 * ClosingReason.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.ClosingReason;

/**
 * The reason for closing is provided.
 */
public class TournamentGameClosingBroadcast extends DataRecord{
    public ClosingReason reason;

    public TournamentGameClosingBroadcast() {
    }

    public TournamentGameClosingBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1105);
        // reason has no getter and must be set before write.
        out.writeByte(reason.getValue());
    }

    public void read(DataInput in) throws IOException {
        reason = new ClosingReason(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("TournamentGameClosingBroadcast:\n");
        buf.append("\treason = ").append(reason).append("\n");
        return buf.toString();
    }
}
