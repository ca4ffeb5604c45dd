/*
 * Requests reserving an amount of chips. After a fixed leading short, Credits encodes the amount
 * itself, and read rebuilds it through the Credits constructor that takes a DataInput.
 */
package poker.net.request;

import poker.protocol.Credits;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reserve chips.
 */
public class ReserveChipsRequest extends records.DataRecord {
    public Credits amount;

    // base
    public ReserveChipsRequest() {
    }
    // accessors
    public void setAmount(Credits x) {
        amount = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1065);
        // There is no presence flag here, so amount must be non-null or write throws
        // NullPointerException.
        amount.write(_out_);
    }
    public void read(DataInput _inp_) throws IOException {
        amount = new Credits(_inp_);
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveChipsRequest:\n");
        sb.append("\tamount = "); sb.append(amount); sb.append("\n");
        return sb.toString();
    }
}
