/*
 * Reports an eliminated player by seat, together with an int rank. write sends a short code, the
 * seat id as one byte, and the rank as four bytes, and read decodes them in that order after the
 * code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * Player was eliminated broadcast.
 */
public class PlayerEliminatedBroadcast extends DataRecord{
    public Byte seatId;
    public Integer rank;

    public PlayerEliminatedBroadcast() {
    }

    public PlayerEliminatedBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Byte getSeatId() {
        return seatId;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1099);
        out.writeByte(seatId.byteValue());
        // rank has no getter; both fields must be set before write, or unboxing throws
        // NullPointerException.
        out.writeInt(rank.intValue());
    }

    public void read(DataInput in) throws IOException {
        seatId = in.readByte();
        rank = in.readInt();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerEliminatedBroadcast:\n");
        buf.append("\tseatId = ").append(seatId).append("\n");
        buf.append("\trank = ").append(rank).append("\n");
        return buf.toString();
    }
}
