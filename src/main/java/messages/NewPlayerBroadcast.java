/*
 * Carries one Byte index, written after the short 1081. read wraps the next byte in a new Byte,
 * starting past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NewPlayerBroadcast extends DataRecord {
    public Byte index; /** Creates a new instance of NewPlayerBroadcast */
    public NewPlayerBroadcast() {
    }
    
    /** Creates a new instance of NewPlayerBroadcast */
    public NewPlayerBroadcast(SessionId sess) {
        super(sess);
    }
    
    public void write(DataOutput out) throws IOException {
        out.writeShort(1081);
        // Byte already spans -128..127, the range readByte returns, so the value round-trips
        // exactly. A null index throws NullPointerException.
        out.writeByte(this.index.byteValue());
    }
    
    public void read(DataInput in) throws IOException {
        this.index = new Byte(in.readByte());
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("NewPlayerBroadcast:\n");
        buf.append("\tindex = "); buf.append(this.index); buf.append("\n");
        return buf.toString();
    }
}
