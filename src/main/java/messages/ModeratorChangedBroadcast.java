/*
 * Names the new moderator by participant index. write sends a short code and then the index as one
 * byte, and read takes that byte from the stream after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * Broadcast about moderator changed
 */
public class ModeratorChangedBroadcast extends DataRecord{
    public Byte participantIndex;

    public ModeratorChangedBroadcast() {
    }

    public ModeratorChangedBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1025);
        // participantIndex must be set; a null Byte throws NullPointerException on byteValue().
        out.writeByte(participantIndex.byteValue());
    }

    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ModeratorChangedBroadcast:\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        return buf.toString();
    }
}
