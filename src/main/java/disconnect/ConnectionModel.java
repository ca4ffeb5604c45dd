/*
 * Decides whether a table shows its disconnected message by listening to the table's deck state
 * for connection events. On each connect or disconnect event it works out visibility again and,
 * when visible, sets the translated message text. The constructor subscribes, and dispose must be
 * called to unsubscribe.
 */
package disconnect;

import app.base.BaseController;
import app.base.VisibilityListener;

import app.client2.Table;

import app.game2.TableContext;

import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;

import lingo.TranslationKey;

public class ConnectionModel extends BaseController implements
		GameEventListener {

	private TableContext session;

	private String statusText;

	ConnectionModel(VisibilityListener listener, TableContext session) {
		super(listener, session.getResources());
		this.session = session;
		this.subscribe();
	}

	private void subscribe() {
		this.session.getTable().getDeckState().addListener(this);
	}

	private void unsubscribe() {
		this.session.getTable().getDeckState().removeListener(this);
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
		this.onActivate();
	}

	void refreshStatus() {
		Table t = this.session.getTable();
		// The message shows only after at least one successful connection and while not connected
		// now, so a table still making its first connection shows nothing; when hidden, the last
		// text is kept.
		boolean vis = !t.getDeckState().isConnected()
				&& t.getDeckState().hasConnectedOnce();
		this.setActive3(vis);
		if (vis) {
			this.setStatusText(this
					.translate(TranslationKey.DISCONNECTED_MESSAGE).format());
		}
	}

	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CONNECTED
				|| event.getType() == PlayerEventType.DISCONNECTED) {
			this.refreshStatus();
		}
	}

	public void dispose() {
		this.unsubscribe();
	}

}
