/*
 * Carries a decisionTime, a required smallAmount and an optional bigAmount. write emits the short
 * 1068, the time as a four-byte int, and smallAmount through Credits.write. It then writes a
 * presence byte, followed by bigAmount only when that is non-null. read walks the same order,
 * starting after the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Credits;

public class ForcedBringInDecisionIndication extends DataRecord {
    public Integer decisionTime;
    public Credits smallAmount;
    public Credits bigAmount; /** Creates a new instance of ForcedBringInDecisionIndication */
    public ForcedBringInDecisionIndication() {
    }
    
    /** Creates a new instance of ForcedBringInDecisionIndication */
    public ForcedBringInDecisionIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns decisionTime.
     */
    public Integer getDecisionTime() {
        return decisionTime;
    }

    /**
     * Returns smallAmount.
     */
    public Credits getSmallAmount() {
        return smallAmount;
    }

    /**
     * Returns bigAmount.
     */
    public Credits getBigAmount() {
        return bigAmount;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1068);
        out.writeInt(this.decisionTime.intValue());
        // smallAmount has no presence flag, so it must be non-null or NullPointerException is
        // thrown.
        this.smallAmount.write(out);
        // Flag byte 1 means bigAmount follows and 0 means it is absent. When bigAmount is null,
        // the message ends right after this byte.
        out.writeByte(this.bigAmount != null ? 1 : 0);
        if (this.bigAmount != null) this.bigAmount.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        this.decisionTime = new Integer(in.readInt());
        this.smallAmount = new Credits(in);
        // Only a flag of exactly 1 reads a Credits. Any other value skips it and leaves bigAmount
        // as it was, which is null on a fresh instance.
        if (in.readByte() == 1)
            this.bigAmount = new Credits(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ForcedBringInDecisionIndication:\n");
        buf.append("\tdecisionTime = "); buf.append(this.decisionTime); buf.append("\n");
        buf.append("\tsmallAmount = "); buf.append(this.smallAmount); buf.append("\n");
        buf.append("\tbigAmount = "); buf.append(this.bigAmount); buf.append("\n");
        return buf.toString();
    }
}
