/*
 * Records whether the player pays blinds for the current hand and whether to auto-pay them,
 * written as a fixed leading short plus one boolean byte each; read restores the two flags but not
 * the short.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Pay/Decline Blinds for the current hand.
 */
public class BlindsRequest extends records.DataRecord {
    public Boolean payBlinds;
    public Boolean autoPayBlinds;

    // base
    public BlindsRequest() {
    }
    // accessors
    public void setPayBlinds(Boolean x) {
        payBlinds = x;
    }
    public void setAutoPayBlinds(Boolean x) {
        autoPayBlinds = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1045);
        // Both Booleans must be non-null before write, or unboxing throws NullPointerException.
        _out_.writeBoolean(payBlinds.booleanValue());
        _out_.writeBoolean(autoPayBlinds.booleanValue());
    }
    public void read(DataInput _inp_) throws IOException {
        // Any nonzero byte reads as TRUE and zero reads as FALSE, per DataInput.readBoolean.
        payBlinds = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoPayBlinds = _inp_.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BlindsRequest:\n");
        sb.append("\tpayBlinds = "); sb.append(payBlinds); sb.append("\n");
        sb.append("\tautoPayBlinds = "); sb.append(autoPayBlinds); sb.append("\n");
        return sb.toString();
    }
}
