/*
 * Announces whose decision is next and how much time is allowed. write emits a short code, the
 * participant index as one byte, and the time as a four-byte int. read decodes the index and then
 * the time from the stream after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * Informs about the player that needs to make a decision and the time allowed for it.
 */
public class NextPlayerBroadcast extends DataRecord{
    public Byte participantIndex;
    public Integer timeAllowed;

    public NextPlayerBroadcast() {
    }

    public NextPlayerBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Byte getParticipantIndex() {
        return participantIndex;
    }

    public Integer getTimeAllowed() {
        return timeAllowed;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1039);
        out.writeByte(participantIndex.byteValue());
        // Both methods fix the field order; for index 4 and time 15, the payload after the code is
        // the byte 4 followed by 15 in four bytes.
        out.writeInt(timeAllowed.intValue());
    }

    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
        timeAllowed = in.readInt();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("NextPlayerBroadcast:\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        buf.append("\ttimeAllowed = ").append(timeAllowed).append("\n");
        return buf.toString();
    }
}
