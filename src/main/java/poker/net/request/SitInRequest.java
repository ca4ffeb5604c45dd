/*
 * Sits the player in with one flag for waiting for the big blind, written as a boolean byte after
 * a fixed leading short; read restores only the flag.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Sit In.
 */
public class SitInRequest extends records.DataRecord {
    public Boolean waitForBigBlind;

    // base
    public SitInRequest() {
    }
    // accessors
    public void setWaitForBigBlind(Boolean x) {
        waitForBigBlind = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1000);
        // A null flag throws NullPointerException on unboxing. The full message is three bytes.
        _out_.writeBoolean(waitForBigBlind.booleanValue());
    }
    public void read(DataInput _inp_) throws IOException {
        waitForBigBlind = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitInRequest:\n");
        sb.append("\twaitForBigBlind = "); sb.append(waitForBigBlind); sb.append("\n");
        return sb.toString();
    }
}
