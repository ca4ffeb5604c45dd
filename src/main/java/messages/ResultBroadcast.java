/*
 * Carries a raw List of PotResult and an optional totalRake. write emits the short 1042 and the
 * list through ListIo, then a presence byte, followed by the rake only when it is non-null. read
 * reads the list as PotResult and then the rake if it is flagged, starting just past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.Credits;
import poker.protocol.PotResult;

public class ResultBroadcast extends DataRecord {
    public List results;
    public Credits totalRake; /** Creates a new instance of ResultBroadcast */
    public ResultBroadcast() {
    }
    
    /** Creates a new instance of ResultBroadcast */
    public ResultBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns results.
     */
    public List getResults() {
        return results;
    }

    /**
     * Returns totalRake.
     */
    public Credits getTotalRake() {
        return totalRake;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1042);
        ListIo.writeList(this.results, out);
        // A flag of 1 means a Credits follows; 0 means totalRake was null and the message ends
        // here.
        out.writeByte(this.totalRake != null ? 1 : 0);
        if (this.totalRake != null) this.totalRake.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        this.results = ListIo.readList(PotResult.class, in);
        // Only a flag of exactly 1 reads the rake. Otherwise totalRake keeps its prior value,
        // which is null on a fresh instance.
        if (in.readByte() == 1)
            this.totalRake = new Credits(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ResultBroadcast:\n");
        buf.append("\tresults = "); buf.append(this.results); buf.append("\n");
        buf.append("\ttotalRake = "); buf.append(this.totalRake); buf.append("\n");
        return buf.toString();
    }
}
