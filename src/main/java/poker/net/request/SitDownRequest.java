/*
 * Sits the player down with a starting stack and an initial sitting state: a fixed leading short,
 * the stack in Credits' own encoding, then the state's value byte. read takes them back in the
 * same order, without the short.
 */
package poker.net.request;

import poker.protocol.Credits;
import poker.protocol.InitialSittingState;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Sit down.
 */
public class SitDownRequest extends records.DataRecord {
    public Credits initialStack;
    public InitialSittingState initialState;

    // base
    public SitDownRequest() {
    }
    // accessors
    public void setInitialStack(Credits x) {
        initialStack = x;
    }
    public void setInitialState(InitialSittingState x) {
        initialState = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1084);
        // The stack comes before the state, and read must follow that order. Both fields must be
        // non-null, or write throws NullPointerException.
        initialStack.write(_out_);
        _out_.writeByte(initialState.getValue());
    }
    public void read(DataInput _inp_) throws IOException {
        initialStack = new Credits(_inp_);
        initialState = new InitialSittingState(_inp_.readByte());
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitDownRequest:\n");
        sb.append("\tinitialStack = "); sb.append(initialStack); sb.append("\n");
        sb.append("\tinitialState = "); sb.append(initialState); sb.append("\n");
        return sb.toString();
    }
}
