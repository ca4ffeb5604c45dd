/*
 * Modal table dialog that offers retry or leave while a reconnect decision is pending. The
 * constructor creates a ReconnectWatcher, which subscribes to table events and serves as this
 * component's state, then builds and shows the button window with the translated message. onAction
 * sends the two button actions to the lobby client, and dispose removes the listener and the
 * subscription.
 */
package ui.reconnect2;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.game2.TableContext;
import lingo.TranslationKey;
import game.rules.TableEventListener;

public class ReconnectDialog extends BaseComponent implements ActionHandler {

	private final TableEventListener lobbyClient;
	private final TableContext gameContext;
	private final ReconnectWatcher tableWatcher;
	private final ui.reconnect.ReconnectDialog buttons;
	
	public ReconnectDialog(TableEventListener lobbyClient, TableContext gameContext) {
		super(true, LAYER_MODAL, gameContext.getResources());
		this.lobbyClient= lobbyClient;
		this.gameContext= gameContext;
		tableWatcher= new ReconnectWatcher(this, gameContext);
		setState(tableWatcher);
		buttons= new ui.reconnect.ReconnectDialog(gameContext.getComponentBuilder());
		buttons.addListener(this);
		buttons.show(gameContext.getConfigDefinitions(), true);
		setWindow(buttons);
		buttons.setMessage(translate(TranslationKey.RECONNECT_DIALOG_TEXT_TABLE).format());
	}

	@Override
	public void dispose() {
		buttons.removeListener(this);
		tableWatcher.unsubscribe();
	}

	public void onAction(String action) {
		if (action.equals("ACTION_RETRY")) {
			Table table = gameContext.getTable();
			// Deactivates the watcher before requesting the reconnect; a later
			// WAITING_FOR_RECONNECT_DECISION event activates it again. Any action string other
			// than the two checked here is ignored.
			tableWatcher.setActive3(false);
			lobbyClient.requestReconnect(table);
		} else if (action.equals("ACTION_LEAVE")) {
			lobbyClient.leaveTable(gameContext.getTableId());
		}
	}
}
