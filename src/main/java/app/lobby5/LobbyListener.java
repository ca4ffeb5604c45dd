/*
 * Callback interface for lobby updates, resets, type changes and state changes.
 */
package app.lobby5;

import events.ErrorInfo;
import events.ValueHolder;

public interface LobbyListener {

	void notifyUpdate();

	void notifyReset();
	
	void notifyTypeChanged(ValueHolder typeHolder);

	void notifyStateChanged(ErrorInfo errorInfo);
}
