/*
 * Acknowledges a hurry-up with a field-less record whose whole encoding is one fixed leading
 * short. read takes no bytes, and toString prints only the class-name line.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Client acknowledges Hurry Up.
 */
public class HurryUpAcknowledgementRequest extends records.DataRecord {

    // base
    public HurryUpAcknowledgementRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1122);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HurryUpAcknowledgementRequest:\n");
        return sb.toString();
    }
}
