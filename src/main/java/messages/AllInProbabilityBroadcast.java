/*
 * Carries a list of AllInProbabilityInfo values in a binary DataOutput/DataInput encoding. write
 * emits the short 1119 and then the list through ListIo. read restores only the list, so the
 * stream must already be past that short when read is called. toString gives a tab-indented dump
 * of the field.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.AllInProbabilityInfo;

public class AllInProbabilityBroadcast extends DataRecord {
    public List allInProbabilityInfo; /** Creates a new instance of AllInProbabilityBroadcast */
    public AllInProbabilityBroadcast() {
    }
    
    /** Creates a new instance of AllInProbabilityBroadcast */
    public AllInProbabilityBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns allInProbabilityInfo.
     */
    public List getAllInProbabilityInfo() {
        return allInProbabilityInfo;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1119);
        ListIo.writeList(this.allInProbabilityInfo, out);
    }
    
    public void read(DataInput in) throws IOException {
        // Replaces any list held before. AllInProbabilityInfo.class tells ListIo which element
        // type to build, since the List itself is raw.
        this.allInProbabilityInfo = ListIo.readList(AllInProbabilityInfo.class, in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("AllInProbabilityBroadcast:\n");
        buf.append("\tallInProbabilityInfo = "); buf.append(this.allInProbabilityInfo); buf.append("\n");
        return buf.toString();
    }
}
