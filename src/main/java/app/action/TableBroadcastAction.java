/*
 * Delivers a named player message, wrapped in a ValueHolder, according to its scope. TABLE reaches
 * only the owner's session through the add-on callback. PARTITION reaches every opened table of
 * the owner's game and then the lobby listener. APPLICATION reaches every opened table of every
 * game and then the lobby listener. Without an owner, any scope except TABLE goes only to the
 * lobby listener.
 */
package app.action;

import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.Table;
import app.lobby5.LobbyListener;
import app.message.NamedPlayerMessage;
import events.ValueHolder;
import game.rules.PlayerAddonCallback;
import app.sessions.SessionId;

public class TableBroadcastAction extends TournamentHandlerBase {

	private PlayerAddonCallback writer;
	private final LobbyListener broadcaster;
	private NamedPlayerMessage game;
	private ScopeLevel type;

	public TableBroadcastAction(NamedPlayerMessage game, ScopeLevel type, PlayerAddonCallback writer, GameModel context, LobbyListener broadcaster) {
		super(context);
		this.game = game;
		this.type = type;
		this.writer = writer;
		this.broadcaster = broadcaster;
	}

	@Override
	void execute() {
		ValueHolder holder = new ValueHolder(game);
		if (game.getOwner() != null) {
			if (ScopeLevel.TABLE.equals(type))
				broadcastToTable(holder);
			else if (ScopeLevel.PARTITION.equals(type)) {
				// When no game is found for the owner, broadcastToSeats does nothing, but the
				// lobby listener is still notified.
				AbstractTableContext g = getGameContext().getTable(game.getOwner());
				broadcastToSeats(g, holder);
				sendToAll(holder);
			} else if (ScopeLevel.APPLICATION.equals(type)) {
				broadcastToPlayers(holder);
			}
		} else if (!ScopeLevel.TABLE.equals(type))
			sendToAll(holder);
	}

	void broadcastToPlayers(ValueHolder holder) {
		for (AbstractTableContext game : (java.util.Collection<AbstractTableContext>) getGameContext().getTables()) {
			broadcastToSeats(game, holder);
		}
		sendToAll(holder);
	}

	void broadcastToTable(ValueHolder holder) {
		writer.onAddonOffer(game.getOwner(), holder);
	}

	void sendToAll(ValueHolder holder) {
		broadcaster.notifyTypeChanged(holder);
	}

	void broadcastToSeats(AbstractTableContext g, ValueHolder holder) {
		if (g == null)
			return;
		for (Table table : (java.util.List<Table>) g.getAllTables()) {
			// Tables that are not opened get no callback.
			if (table.isOpened())
			    writer.onAddonOffer(SessionId.forTable(table.getContainerId()), holder);
		}
	}
}
