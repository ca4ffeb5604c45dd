/*
 * Carries a seatId byte and a target GameKey. write emits the short 1096 and the seat byte, then
 * lets the GameKey write itself. read takes the byte and builds a GameKey from the rest, starting
 * after the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.GameKey;

public class PlayerMovesFromTableIndication extends DataRecord {
    public Byte seatId;
    public GameKey toTable; /** Creates a new instance of PlayerMovesFromTableIndication */
    public PlayerMovesFromTableIndication() {
    }
    
    /** Creates a new instance of PlayerMovesFromTableIndication */
    public PlayerMovesFromTableIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1096);
        out.writeByte(this.seatId.byteValue());
        // Written last, so the GameKey's own layout can take any length without moving the seat
        // byte. GameKey's stream constructor must read back exactly what GameKey.write emits.
        this.toTable.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        this.seatId = new Byte(in.readByte());
        this.toTable = new GameKey(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerMovesFromTableIndication:\n");
        buf.append("\tseatId = "); buf.append(this.seatId); buf.append("\n");
        buf.append("\ttoTable = "); buf.append(this.toTable); buf.append("\n");
        return buf.toString();
    }
}
