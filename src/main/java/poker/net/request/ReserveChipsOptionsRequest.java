/*
 * Fetches reserve-chip options with a field-less record written as just a fixed leading short.
 * read takes nothing, so the whole message is two bytes on the wire.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Fetch Reserve Chips options.
 */
public class ReserveChipsOptionsRequest extends records.DataRecord {

    // base
    public ReserveChipsOptionsRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1125);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveChipsOptionsRequest:\n");
        return sb.toString();
    }
}
