/*
 * Carries a BlindsInfo and a timeAllowed integer. write emits the short 1011, then the BlindsInfo
 * through its own write, then the time as a four-byte int. read builds a BlindsInfo straight from
 * the stream and then reads the int, starting past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BlindsInfo;

public class BlindsDecisionIndication extends DataRecord {
    public BlindsInfo info;
    public Integer timeAllowed; /** Creates a new instance of BlindsDecisionIndication */
    public BlindsDecisionIndication() {
    }
    
    /** Creates a new instance of BlindsDecisionIndication */
    public BlindsDecisionIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns info.
     */
    public BlindsInfo getInfo() {
        return info;
    }

    /**
     * Returns timeAllowed.
     */
    public Integer getTimeAllowed() {
        return timeAllowed;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1011);
        this.info.write(out);
        // This must come after info, because read only knows where the int starts once the
        // BlindsInfo constructor has consumed its bytes. A null timeAllowed throws
        // NullPointerException here.
        out.writeInt(this.timeAllowed.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.info = new BlindsInfo(in);
        this.timeAllowed = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("BlindsDecisionIndication:\n");
        buf.append("\tinfo = "); buf.append(this.info); buf.append("\n");
        buf.append("\ttimeAllowed = "); buf.append(this.timeAllowed); buf.append("\n");
        return buf.toString();
    }
}
