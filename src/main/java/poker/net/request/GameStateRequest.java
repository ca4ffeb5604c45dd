/*
 * Requests the game state with a field-less record. write sends only a fixed leading short, two
 * bytes in all, and read consumes no input.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Requests the game state.
 */
public class GameStateRequest extends records.DataRecord {

    // base
    public GameStateRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1115);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GameStateRequest:\n");
        return sb.toString();
    }
}
