/*
 * Announces the blinds one participant paid: a one-byte index, an all-in flag, and two Credits
 * amounts, live then dead. write sends a short code and then those four fields. read expects the
 * stream after the code and decodes them in exactly the same order, so swapping liveBet and
 * deadBet on either side would silently exchange the amounts.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.Credits;

/**
 * Contains participant's pair of blinds paid (dead and live).
 * All-in flag is also there
 */
public class BlindsPaidBroadcast extends DataRecord{
    public Byte participantIndex;
    public Boolean allIn;
    public Credits liveBet;
    public Credits deadBet;

    public BlindsPaidBroadcast() {
    }

    public BlindsPaidBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Byte getParticipantIndex() {
        return participantIndex;
    }

    public Credits getLiveBet() {
        return liveBet;
    }

    public Credits getDeadBet() {
        return deadBet;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1047);
        out.writeByte(participantIndex.byteValue());
        // All four fields are required, and a null one throws NullPointerException; writeBoolean
        // sends one byte, 1 for true and 0 for false.
        out.writeBoolean(allIn.booleanValue());
        liveBet.write(out);
        deadBet.write(out);
    }

    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
        allIn = in.readBoolean();
        liveBet = new Credits(in);
        deadBet = new Credits(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("BlindsPaidBroadcast:\n");
        buf.append("\tparticipantIndex = ").append(participantIndex).append("\n");
        buf.append("\tallIn = ").append(allIn).append("\n");
        buf.append("\tliveBet = ").append(liveBet).append("\n");
        buf.append("\tdeadBet = ").append(deadBet).append("\n");
        return buf.toString();
    }
}
