/*
 * Serializes a betting action with an optional bet: a fixed leading short, the action's value
 * byte, then a presence byte and, if it is 1, the Credits in its own encoding. read mirrors this,
 * starting after the short.
 */
package poker.net.request;

import poker.protocol.BettingAction;
import poker.protocol.Credits;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The command to perform a betting action.
 */
public class BettingRequest extends records.DataRecord {
    public BettingAction action;
    public Credits bet;

    // base
    public BettingRequest() {
    }
    // accessors
    public void setAction(BettingAction x) {
        action = x;
    }
    public void setBet(Credits x) {
        bet = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1004);
        // action is mandatory here, and a null action throws NullPointerException; only bet is
        // optional.
        _out_.writeByte(action.getValue());
        _out_.writeByte(bet != null?1:0);
        if (bet != null) bet.write(_out_);
    }
    public void read(DataInput _inp_) throws IOException {
        action = new BettingAction(_inp_.readByte());
        // Example: a flag of 0 leaves bet null, and a flag of 1 builds a Credits from the bytes
        // that follow.
        if (_inp_.readByte() == 1)
            bet = new Credits(_inp_);
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BettingRequest:\n");
        sb.append("\taction = "); sb.append(action); sb.append("\n");
        sb.append("\tbet = "); sb.append(bet); sb.append("\n");
        return sb.toString();
    }
}
