/*
 * Records one participant's paid ante as an optional Credits amount plus a one-byte participant
 * index. write emits a short code, a presence byte, the amount only when present, then the index.
 * read mirrors that order from the stream after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.Credits;

/**
 * Participant's ante paid broadcast.
 */
public class AntePaidBroadcast extends DataRecord{
    public Credits amountPaid;
    public Byte participantIndex;

    public AntePaidBroadcast() {
    }

    public AntePaidBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Credits getAmountPaid() {
        return amountPaid;
    }

    public Byte getParticipantIndex() {
        return participantIndex;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1076);
        // The presence flag is 1 before an encoded amount and 0 for none; for example, a null
        // amount with index 3 yields the code, then 0, then 3.
        out.writeByte(amountPaid != null ? 1 : 0);
        if (amountPaid != null)
            amountPaid.write(out);
        out.writeByte(participantIndex.byteValue());
    }

    public void read(DataInput in) throws IOException {
        // Any flag other than 1 leaves amountPaid null and goes straight to the index.
        if (in.readByte() == 1)
            amountPaid = new Credits(in);
        participantIndex = in.readByte();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AntePaidBroadcast:\n");
        buf.append("\tamountPaid = ").append(amountPaid).append("\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        return buf.toString();
    }
}
