/*
 * Sends a participant's updated info keyed by a one-byte index. write emits a short code and the
 * index, then lets the ParticipantInfo encode itself. read decodes the index and builds a new
 * ParticipantInfo from the rest.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.ParticipantInfo;

/**
 * Inform about updated participant info
 */
public class ParticipantInfoUpdateBroadcast extends DataRecord{
    public Byte index;
    public ParticipantInfo playerInfo;

    public ParticipantInfoUpdateBroadcast() {
    }

    public ParticipantInfoUpdateBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Only the info has a getter; the index is reached through the public field.
     */
    public ParticipantInfo getPlayerInfo() {
        return playerInfo;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1082);
        out.writeByte(index.byteValue());
        playerInfo.write(out);
    }

    public void read(DataInput in) throws IOException {
        index = in.readByte();
        playerInfo = new ParticipantInfo(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ParticipantInfoUpdateBroadcast:\n");
        buf.append("\tindex = ").append(index).append("\n");
        buf.append("\tplayerInfo = ").append(playerInfo).append("\n");
        return buf.toString();
    }
}
