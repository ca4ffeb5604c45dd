/*
 * Fans each lobby notification out to every registered listener, so one object can stand in for
 * many wherever a single LobbyListener is expected. Listeners are called in the order they were
 * added. Adding the same listener twice makes it receive each notification twice, and
 * removeListener drops only its first entry.
 */
package app.lobby5;

import events.ErrorInfo;
import events.ValueHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeListener implements ListenerRegistry, LobbyListener {

	private final List listeners = new ArrayList();
	
	public void addListener(LobbyListener listener) {
		listeners.add(listener);
	}
	
	public void removeListener(LobbyListener listener) {
		listeners.remove(listener);
	}

	public void notifyUpdate() {
		// If a listener throws, the loop stops and later listeners miss this notification. A
		// listener that adds or removes listeners inside a callback makes the fail-fast ArrayList
		// iterator throw ConcurrentModificationException.
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			LobbyListener listener = (LobbyListener)it.next();
			listener.notifyUpdate();
		}
	}

	public void notifyReset() {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			LobbyListener listener = (LobbyListener)it.next();
			listener.notifyReset();
		}
	}

	public void notifyTypeChanged(ValueHolder typeHolder) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			LobbyListener listener = (LobbyListener)it.next();
			listener.notifyTypeChanged(typeHolder);
		}
	}

	public void notifyStateChanged(ErrorInfo error) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			LobbyListener listener = (LobbyListener)it.next();
			listener.notifyStateChanged(error);
		}
	}
}
