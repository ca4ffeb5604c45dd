/*
 * Announces that the player in a seat is leaving this table for another. write sends a short code,
 * the seat id as one byte, and the destination GameKey in its own encoding. read restores them in
 * that order after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.GameKey;

/**
 * Broadcast about a player moving from this table to another one.
 */
public class PlayerMovesFromTableBroadcast extends DataRecord{
    public Byte seatId;
    public GameKey toTable;

    public PlayerMovesFromTableBroadcast() {
    }

    public PlayerMovesFromTableBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Byte getSeatId() {
        return seatId;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1095);
        out.writeByte(seatId.byteValue());
        // toTable can only be reached through the public field and must be non-null here.
        toTable.write(out);
    }

    public void read(DataInput in) throws IOException {
        seatId = in.readByte();
        toTable = new GameKey(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerMovesFromTableBroadcast:\n");
        buf.append("\tseatId = ").append(seatId).append("\n");
        buf.append("\ttoTable = ").append(toTable).append("\n");
        return buf.toString();
    }
}
