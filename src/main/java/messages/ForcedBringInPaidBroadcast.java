/*
 * Carries a participant index, a BringInType decision and a Credits amount. write emits the short
 * 1071, the participant index as one byte, the decision as one byte, then the amount. read
 * rebuilds the three fields in that order from just after the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BringInType;
import poker.protocol.Credits;

public class ForcedBringInPaidBroadcast extends DataRecord {
    public Byte participantIndex;
    public BringInType decision;
    public Credits amount;

    /** Creates a new instance of ForcedBringInPaidBroadcast */
    public ForcedBringInPaidBroadcast() {
    }
    
    /** Creates a new instance of ForcedBringInPaidBroadcast */
    public ForcedBringInPaidBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns participantIndex.
     */
    public Byte getParticipantIndex() {
        return participantIndex;
    }

    /**
     * Returns decision.
     */
    public BringInType getDecision() {
        return decision;
    }

    /**
     * Returns amount.
     */
    public Credits getAmount() {
        return amount;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1071);
        // All three fields are required: a null participantIndex, decision or amount throws
        // NullPointerException.
        out.writeByte(this.participantIndex.byteValue());
        out.writeByte(this.decision.getValue());
        this.amount.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        // The index round-trips exactly, because Byte already holds -128..127, the same range
        // readByte returns.
        this.participantIndex = new Byte(in.readByte());
        // BringInType is rebuilt from its one-byte value, since only the low eight bits of
        // getValue() were written.
        decision = new BringInType(in.readByte());        
        this.amount = new Credits(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ForcedBringInPaidBroadcast:\n");
        buf.append("\tparticipantIndex = "); buf.append(this.participantIndex); buf.append("\n");
        buf.append("\tdecision = "); buf.append(this.decision); buf.append("\n");
        buf.append("\tamount = "); buf.append(this.amount); buf.append("\n");
        return buf.toString();
    }
}
