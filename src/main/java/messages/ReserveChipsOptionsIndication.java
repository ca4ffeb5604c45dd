/*
 * Carries one ReserveChipsOptions value. write emits the short 1127 and delegates the rest to
 * ReserveChipsOptions.write, while read builds a new ReserveChipsOptions straight from the stream
 * positioned after the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ReserveChipsOptions;

public class ReserveChipsOptionsIndication extends DataRecord {
    public ReserveChipsOptions options; /** Creates a new instance of ReserveChipsOptionsIndication */
    public ReserveChipsOptionsIndication() {
    }
    
    /** Creates a new instance of ReserveChipsOptionsIndication */
    public ReserveChipsOptionsIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns options.
     */
    public ReserveChipsOptions getOptions() {
        return options;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1127);
        // The bytes after the short are laid out entirely by ReserveChipsOptions. A null options
        // field throws NullPointerException here.
        this.options.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        this.options = new ReserveChipsOptions(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("ReserveChipsOptionsIndication:\n");
        buf.append("\toptions = "); buf.append(this.options); buf.append("\n");
        return buf.toString();
    }
}
