/*
 * Reserves any seat with an empty record. The only bytes written are a fixed leading short, and
 * read consumes nothing from the input.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reserve any seat.
 */
public class ReserveAnySeatRequest extends records.DataRecord {

    // base
    public ReserveAnySeatRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1124);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveAnySeatRequest:\n");
        return sb.toString();
    }
}
