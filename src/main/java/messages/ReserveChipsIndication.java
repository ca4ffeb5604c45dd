/*
 * Reports how a chip reservation turned out by pairing the requested amount with the amount
 * actually reserved. write sends a short code and both Credits encodings, requested first, and
 * read decodes them in that same order after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.Credits;

/**
 * Inform to client how chips were reserved
 */
public class ReserveChipsIndication extends DataRecord{
    public Credits requestedAmount;
    public Credits actualAmount;

    public ReserveChipsIndication() {
    }

    public ReserveChipsIndication(SessionId sessionId) {
        super(sessionId);
    }

    public Credits getRequestedAmount() {
        return requestedAmount;
    }

    public Credits getActualAmount() {
        return actualAmount;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1117);
        // Swapping these writes, or the matching reads, would exchange requested and actual on the
        // receiving side; both fields must be non-null.
        requestedAmount.write(out);
        actualAmount.write(out);
    }

    public void read(DataInput in) throws IOException {
        requestedAmount = new Credits(in);
        actualAmount = new Credits(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ReserveChipsIndication:\n");
        buf.append("\trequestedAmount = ").append(requestedAmount).append("\n");
        buf.append("\tactualAmount = ").append(actualAmount).append("\n");
        return buf.toString();
    }
}
