/*
 * Carries a dealerButtonIndex as a four-byte int following the short 1043. read takes the int
 * alone, so its stream must already be past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ButtonBroadcast extends DataRecord {
    public Integer dealerButtonIndex; /** Creates a new instance of ButtonBroadcast */
    public ButtonBroadcast() {
    }
    
    /** Creates a new instance of ButtonBroadcast */
    public ButtonBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns dealerButtonIndex.
     */
    public Integer getDealerButtonIndex() {
        return dealerButtonIndex;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1043);
        // A null dealerButtonIndex throws NullPointerException from intValue(). An index of 3 is
        // written big-endian as 00 00 00 03, as DataOutput specifies.
        out.writeInt(this.dealerButtonIndex.intValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.dealerButtonIndex = new Integer(in.readInt());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ButtonBroadcast:\n");
        buf.append("\tdealerButtonIndex = "); buf.append(this.dealerButtonIndex); buf.append("\n");
        return buf.toString();
    }
}
