/*
 * Signals the player's return with no payload. The two-byte leading short is the entire message,
 * and read reads nothing from the input.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Perform "I am back" action.
 */
public class IAmBackRequest extends records.DataRecord {

    // base
    public IAmBackRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1050);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IAmBackRequest:\n");
        return sb.toString();
    }
}
