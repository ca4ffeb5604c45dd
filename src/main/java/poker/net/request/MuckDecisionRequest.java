/*
 * Carries whether the player mucks and whether mucking is automatic, encoded as a fixed leading
 * short and two boolean bytes in field order; read takes the booleans back in that order without
 * the short.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Tells if the player decided to muck or not.
 */
public class MuckDecisionRequest extends records.DataRecord {
    public Boolean muck;
    public Boolean autoMuck;

    // base
    public MuckDecisionRequest() {
    }
    // accessors
    public void setMuck(Boolean x) {
        muck = x;
    }
    public void setAutoMuck(Boolean x) {
        autoMuck = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1057);
        // Both Booleans must be set first, because unboxing a null throws NullPointerException.
        _out_.writeBoolean(muck.booleanValue());
        _out_.writeBoolean(autoMuck.booleanValue());
    }
    public void read(DataInput _inp_) throws IOException {
        // Example: the bytes 01 00 give muck TRUE and autoMuck FALSE.
        muck = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoMuck = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MuckDecisionRequest:\n");
        sb.append("\tmuck = "); sb.append(muck); sb.append("\n");
        sb.append("\tautoMuck = "); sb.append(autoMuck); sb.append("\n");
        return sb.toString();
    }
}
