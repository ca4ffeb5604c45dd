/*
 * Fans StepListener callbacks out to every added listener in insertion order; an empty list does
 * nothing, and a listener added twice is called twice.
 */
package app.checkpoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CompositeStepListener implements StepListener {
	private final List listeners = new ArrayList();

	public void add(StepListener listener) {
		listeners.add(listener);
	}

	public void onCheckPoint() {
		for (Iterator i = listeners.iterator(); i.hasNext(); ) {
			StepListener listener = (StepListener) i.next();
			listener.onCheckPoint();
		}
	}

	public void onEnd() {
		for (Iterator i = listeners.iterator(); i.hasNext(); ) {
			StepListener listener = (StepListener) i.next();
			listener.onEnd();
		}
	}
}
