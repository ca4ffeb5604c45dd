/*
 * Carries the player's bring-in decision as a single value byte after a fixed leading short; read
 * rebuilds a BringInType from that byte and does not read the short.
 */
package poker.net.request;

import poker.protocol.BringInType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Forced bring-in decision.
 */
public class ForcedBringInRequest extends records.DataRecord {
    public BringInType decision;

    // base
    public ForcedBringInRequest() {
    }
    // accessors
    public void setDecision(BringInType x) {
        decision = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1069);
        // writeByte keeps only the low eight bits of the value. A null decision throws
        // NullPointerException.
        _out_.writeByte(decision.getValue());
    }
    public void read(DataInput _inp_) throws IOException {
        decision = new BringInType(_inp_.readByte());
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ForcedBringInRequest:\n");
        sb.append("\tdecision = "); sb.append(decision); sb.append("\n");
        return sb.toString();
    }
}
