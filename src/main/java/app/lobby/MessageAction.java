/*
 * Tab action that sends one fixed key to the messenger and then notifies the chat listener; unlike
 * ConditionalMessageAction it reads no view state.
 */
package app.lobby;

import app.base.ActionHandler;
import app.chat4.ChatEventListener;
import ui.tabs.BuyInDefaults;

/** Displays the specified message when executed */
class MessageAction
	implements BuyInDefaults {

	private ActionHandler messenger;
	private String message;
	private ChatEventListener callback;

	public MessageAction(ActionHandler messenger, String message,
		ChatEventListener callback) {
		this.messenger = messenger;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public void run() {
		messenger.onAction(message);
		callback.onConnect();
	}
}
