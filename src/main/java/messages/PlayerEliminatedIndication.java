/*
 * Carries a seatId byte and a rank integer. write emits the short 1100, then one byte for the seat
 * and four for the rank, seven bytes in all. read takes the byte and then the int from just past
 * the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerEliminatedIndication extends DataRecord {
    public Byte seatId;
    public Integer rank; /** Creates a new instance of PlayerEliminatedIndication */
    public PlayerEliminatedIndication() {
    }
    
    /** Creates a new instance of PlayerEliminatedIndication */
    public PlayerEliminatedIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1100);
        // The seat comes before the rank because read relies on this order. Both fields must be
        // non-null or NullPointerException is thrown.
        out.writeByte(this.seatId.byteValue());
        out.writeInt(this.rank.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.seatId = new Byte(in.readByte());
        this.rank = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerEliminatedIndication:\n");
        buf.append("\tseatId = "); buf.append(this.seatId); buf.append("\n");
        buf.append("\trank = "); buf.append(this.rank); buf.append("\n");
        return buf.toString();
    }
}
