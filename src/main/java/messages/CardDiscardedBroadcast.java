/*
 * Reports that a participant discarded a card, as a short code plus that participant's index in
 * one byte. read restores the index from a stream positioned after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * Player discarded a card
 */
public class CardDiscardedBroadcast extends DataRecord{
    public Byte participantIndex;

    public CardDiscardedBroadcast() {
    }

    public CardDiscardedBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1113);
        // A Byte spans -128 to 127, so the index round-trips through writeByte and readByte
        // unchanged.
        out.writeByte(participantIndex.byteValue());
    }

    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("CardDiscardedBroadcast:\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        return buf.toString();
    }
}
