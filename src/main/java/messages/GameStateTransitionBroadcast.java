/*
 * Announces a change from one game state to another as a short code and two bytes, old state first
 * and new state second. read restores both StateKey values in that order from the stream after the
 * code, so keys whose values are 2 and 5 travel as the code, then 2, then 5.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.StateKey;

/**
 * Message about game state transition.
 */
public class GameStateTransitionBroadcast extends DataRecord{
    public StateKey oldState;
    public StateKey newState;

    public GameStateTransitionBroadcast() {
    }

    public GameStateTransitionBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    public StateKey getOldState() {
        return oldState;
    }

    public StateKey getNewState() {
        return newState;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1092);
        // Both keys must be set; each is reduced to its getValue() byte.
        out.writeByte(oldState.getValue());
        out.writeByte(newState.getValue());
    }

    public void read(DataInput in) throws IOException {
        oldState = new StateKey(in.readByte());
        newState = new StateKey(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GameStateTransitionBroadcast:\n");
        buf.append("\toldState = ").append(oldState).append("\n");
        buf.append("\tnewState = ").append(newState).append("\n");
        return buf.toString();
    }
}
