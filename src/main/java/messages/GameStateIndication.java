/*
 * Holds one GameState that the setter fills and the getter returns. write sends type code 1053 and
 * then lets the state write itself, and read builds a new GameState from the bytes that follow.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.GameState;
import records.DataRecord;

public class GameStateIndication extends DataRecord { // type: 1053
	// fields
	public GameState gameState;

	// constructors
	public GameStateIndication() { }

	public GameStateIndication(SessionId from) {
		super(from);
	}

	// methods
	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}

	public GameState getGameState() {
		return gameState;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1053);
		gameState.write(out);
	}

	public void read(DataInput in) throws IOException {
		// Read replaces any state set earlier through setGameState with a newly built one.
		gameState = new GameState(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("GameStateIndication:\n");

		sb.append("\tgameState = ");
		sb.append(gameState);
		sb.append("\n");

		return sb.toString();
	}
}
