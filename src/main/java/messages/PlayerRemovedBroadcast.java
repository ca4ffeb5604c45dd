/*
 * Carries one seatNo byte after the short 1083, three bytes in all. read wraps the next byte in a
 * new Byte, starting past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerRemovedBroadcast extends DataRecord {
    public Byte seatNo; /** Creates a new instance of PlayerRemovedBroadcast */
    public PlayerRemovedBroadcast() {
    }
    
    /** Creates a new instance of PlayerRemovedBroadcast */
    public PlayerRemovedBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns seatNo.
     */
    public Byte getSeatNo() {
        return seatNo;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1083);
        // A null seatNo throws NullPointerException. Because Byte holds -128..127, the range
        // readByte returns, the value round-trips exactly.
        out.writeByte(this.seatNo.byteValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.seatNo = new Byte(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerRemovedBroadcast:\n");
        buf.append("\tseatNo = "); buf.append(this.seatNo); buf.append("\n");
        return buf.toString();
    }
}
