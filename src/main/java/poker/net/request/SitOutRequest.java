/*
 * Sits the player out with no payload. write emits only a fixed leading short, read consumes
 * nothing, and toString prints just the class-name line.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Sit Out.
 */
public class SitOutRequest extends records.DataRecord {

    // base
    public SitOutRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1002);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitOutRequest:\n");
        return sb.toString();
    }
}
