/*
 * Fallback listener for a connection's ListenerList. Only onRefresh acts, passing this
 * connection's SessionId to every ResultCallback in the manager's list; the other four callbacks
 * do nothing.
 */
package connection;

import app.callback.ResultCallback;
import app.callback.ViewListener;
import app.sessions.SessionId;

import java.util.Iterator;

class ManagerListener implements ViewListener {
	private final SessionId target;
	final ConnectionManager manager;
	
	ManagerListener(ConnectionManager manager, SessionId target) {
		this.manager = manager;
		this.target = target;
	}

	public void onOpen() {
	}

	public void onClose() {
	}

	public void onSelect() {
	}

	public void onDismiss() {
	}

	public void onRefresh() {
		for (Iterator it = this.manager.listeners.iterator(); it.hasNext();) {
			ResultCallback each = (ResultCallback) it.next();
			each.onResult(this.target);
		}
	}

}
