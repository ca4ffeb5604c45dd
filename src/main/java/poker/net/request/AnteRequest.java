/*
 * Carries a player's ante choice and auto-pay setting as a binary record: write emits a fixed
 * leading short and then two booleans, and read restores only the two booleans without reading the
 * short.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Pay/Decline Antes for the current hand.
 */
public class AnteRequest extends records.DataRecord {
    public Boolean payAnte;
    public Boolean autoPayAnte;

    // base
    public AnteRequest() {
    }
    // accessors
    public void setPayAnte(Boolean x) {
        payAnte = x;
    }
    public void setAutoPayAnte(Boolean x) {
        autoPayAnte = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        // Both fields must be set before writing, because unboxing a null Boolean throws
        // NullPointerException. The whole message is four bytes: two for the short and one for
        // each flag.
        _out_.writeShort(1072);
        _out_.writeBoolean(payAnte.booleanValue());
        _out_.writeBoolean(autoPayAnte.booleanValue());
    }
    public void read(DataInput _inp_) throws IOException {
        payAnte = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoPayAnte = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AnteRequest:\n");
        sb.append("\tpayAnte = "); sb.append(payAnte); sb.append("\n");
        sb.append("\tautoPayAnte = "); sb.append(autoPayAnte); sb.append("\n");
        return sb.toString();
    }
}
