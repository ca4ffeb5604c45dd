/*
 * Callbacks through which a table connection reports its outcome: success with an updater, failure
 * with an error code, loss, or disposal.
 */
package app.net.listener;

import app.property.ErrorCode;
import app.property.PropertyUpdater;

public interface TableEventListener {

	public abstract void onConnected(PropertyUpdater lobbyConnection);
	public abstract void onConnectFailed(ErrorCode reason);
	public abstract void onConnectionLost();
	public abstract void onDisposed();

}
