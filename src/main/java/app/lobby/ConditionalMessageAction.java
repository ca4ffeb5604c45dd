/*
 * Tab action for a sit-and-go tab: it reads the panel's running-view visibility at the moment it
 * runs, sends trueKey or falseKey to the messenger accordingly, then notifies the chat listener.
 */
package app.lobby;

import app.base.ActionHandler;
import app.chat4.ChatEventListener;
import app.lobby.filter.CompositeTablePanel;
import ui.tabs.BuyInDefaults;

/** Shows one of two messages depending on whether the running view is visible. */
class ConditionalMessageAction
	implements BuyInDefaults {

	private CompositeTablePanel state;
	private ActionHandler messenger;
	private ChatEventListener callback;
	private String trueKey;
	private String falseKey;

	ConditionalMessageAction(CompositeTablePanel state,
		ActionHandler messenger, ChatEventListener callback,
		String trueKey, String falseKey) {

		this.state = state;
		this.messenger = messenger;
		this.callback = callback;
		this.trueKey = trueKey;
		this.falseKey = falseKey;
	}

	@Override
	public void run() {
		if (state.isRunningVisible()) {
			messenger.onAction(trueKey);
		} else {
			messenger.onAction(falseKey);
		}

		// Runs after either branch, so the chat listener is notified exactly once per run.
		callback.onConnect();
	}
}
