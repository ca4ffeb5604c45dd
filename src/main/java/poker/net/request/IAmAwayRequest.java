/*
 * Signals that the player is away. The record has no fields, so write emits a lone fixed short and
 * read leaves the input untouched.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Perform "I am away" action.
 */
public class IAmAwayRequest extends records.DataRecord {

    // base
    public IAmAwayRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1093);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IAmAwayRequest:\n");
        return sb.toString();
    }
}
