/*
 * Offers a rebuy to a user identified by an int id, together with an action time. write sends a
 * short code and then both ints, four bytes each, and read decodes the id and then the time after
 * the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;

public class RebuyOfferBroadcast extends DataRecord{
    public Integer userId;
    public Integer actionTime;

    public RebuyOfferBroadcast() {
    }

    public RebuyOfferBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public Integer getUserId() {
        return userId;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1123);
        out.writeInt(userId.intValue());
        // actionTime is unboxed implicitly here, so a null value throws NullPointerException just
        // like userId.
        out.writeInt(actionTime);
    }

    public void read(DataInput in) throws IOException {
        userId = in.readInt();
        actionTime = in.readInt();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RebuyOfferBroadcast:\n");
        buf.append("\tuserId = ").append(userId).append("\n");
        buf.append("\tactionTime = ").append(actionTime).append("\n");
        return buf.toString();
    }
}
