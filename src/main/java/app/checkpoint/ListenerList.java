/*
 * Keeps StartupType listeners in insertion order and, when run as a CheckPointTrigger, calls
 * onCheckPoint on each in turn.
 */
package app.checkpoint;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListenerList implements ListenerRegistry {

	private final List listeners = new LinkedList();

	public void run() {
		for (Iterator i = listeners.iterator(); i.hasNext(); ) {
			StartupType listener = (StartupType) i.next();
			listener.onCheckPoint();
		}
	}

	public void addListener(StartupType listener) {
		listeners.add(listener);
	}
}
