/*
 * A callback that deactivates the wrapped Activatable each time it runs.
 */
package app.callbacks;

import app.callback.Activatable;

public class DelegatingCallback implements Callback {
	private Activatable target;
	
	public DelegatingCallback(Activatable target) {
		this.target = target;
	}
	
	public void run() {
		target.deactivate();
	}
}
