package app.action;

import app.client2.Table;

/**
 * Receives a table once a game state indication has been applied to it (see
 * PlayerUpdateSender.finishHand).
 */
public interface PlayerConsumer {

	void accept(Table table);
}
