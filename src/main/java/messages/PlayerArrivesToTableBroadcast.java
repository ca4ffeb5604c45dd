/*
 * Tells a table that a player arrived at a seat from another table. write sends a short code, the
 * seat id as one byte, and the source GameKey in its own encoding. read restores both in that
 * order after the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.GameKey;

/**
 * Player arrives to a table broadcast.
 */
public class PlayerArrivesToTableBroadcast extends DataRecord{
    public Byte seatId;
    public GameKey fromTable;

    public PlayerArrivesToTableBroadcast() {
    }

    public PlayerArrivesToTableBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Byte getSeatId() {
        return seatId;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1097);
        out.writeByte(seatId.byteValue());
        // fromTable has no getter and is used through the public field; it must be non-null here.
        fromTable.write(out);
    }

    public void read(DataInput in) throws IOException {
        seatId = in.readByte();
        fromTable = new GameKey(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerArrivesToTableBroadcast:\n");
        buf.append("\tseatId = ").append(seatId).append("\n");
        buf.append("\tfromTable = ").append(fromTable).append("\n");
        return buf.toString();
    }
}
