/*
 * Carries a protects-left count and a participant index as one message. write emits a short code,
 * then a four-byte count, then the index in its own encoding. read decodes the same fields in the
 * same order from a stream already past the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.ParticipantIndex;

/**
 * Indicates how many all-in protects are left for some player
 */
public class AllInProtectUsedBroadcast extends DataRecord{
    public Integer protectsLeft;
    public ParticipantIndex participantIndex;

    public AllInProtectUsedBroadcast() {
    }

    public AllInProtectUsedBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1055);
        // Both fields must be set before write; a null protectsLeft throws NullPointerException
        // when it is unboxed.
        out.writeInt(protectsLeft.intValue());
        participantIndex.write(out);
    }

    public void read(DataInput in) throws IOException {
        protectsLeft = in.readInt();
        participantIndex = new ParticipantIndex(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AllInProtectUsedBroadcast:\n");
        buf.append("\tprotectsLeft = ").append(protectsLeft).append("\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        return buf.toString();
    }
}
