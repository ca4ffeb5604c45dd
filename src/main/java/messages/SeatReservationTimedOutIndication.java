/*
 * Tells the client that a seat reservation expired, identifying the seat by a one-byte index
 * written after the short code. read restores the index from the byte following the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

/**
 * When a seat reservation timed out
 */
public class SeatReservationTimedOutIndication extends DataRecord{
    public Byte seatIndex;

    public SeatReservationTimedOutIndication() {
    }

    public SeatReservationTimedOutIndication(SessionId sessionId) {
        super(sessionId);
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1088);
        // seatIndex has no getter and must be set before write.
        out.writeByte(seatIndex.byteValue());
    }

    public void read(DataInput in) throws IOException {
        seatIndex = in.readByte();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SeatReservationTimedOutIndication:\n");
        buf.append("\tseatIndex = ").append(seatIndex).append("\n");
        return buf.toString();
    }
}
