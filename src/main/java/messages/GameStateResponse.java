/*
 * Wraps a whole GameState in a response. write sends a short code and then lets the state encode
 * itself, and read builds a new GameState straight from the stream that follows the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.GameState;

/**
 * Response to game-state request.
 */
public class GameStateResponse extends DataRecord{
    public GameState gameState;

    public GameStateResponse() {
    }

    public GameStateResponse(SessionId sessionId) {
        super(sessionId);
    }

    public GameState getGameState() {
        return gameState;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1116);
        // gameState must be non-null; its own write decides every byte after the code.
        gameState.write(out);
    }

    public void read(DataInput in) throws IOException {
        gameState = new GameState(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GameStateResponse:\n");
        buf.append("\tgameState = ").append(gameState).append("\n");
        return buf.toString();
    }
}
