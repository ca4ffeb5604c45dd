/*
 * Carries a seatNo as a four-byte int after the short 1091, six bytes in all. read takes only the
 * int, so the short must already be consumed.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SeatTakenIndication extends DataRecord {
    public Integer seatNo; /** Creates a new instance of SeatTakenIndication */
    public SeatTakenIndication() {
    }
    
    /** Creates a new instance of SeatTakenIndication */
    public SeatTakenIndication(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1091);
        // Unlike the byte-sized seat numbers in other messages here, this one is a full int. A
        // null seatNo throws NullPointerException.
        out.writeInt(this.seatNo.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.seatNo = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("SeatTakenIndication:\n");
        buf.append("\tseatNo = "); buf.append(this.seatNo); buf.append("\n");
        return buf.toString();
    }
}
