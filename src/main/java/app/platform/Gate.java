package app.platform;

import app.log2.Log;

/**
 * One-shot latch. Once opened it stays open, and later awaits return at once.
 */
public class Gate {
	private boolean opened = false;
	private Object monitor = new Object();
	
	public Gate(){}
	
	/**
	 * Causes the current thread to wait on the gate until it is opened or a timeout expires.
	 * 
	 * @param timeout how long to wait before giving up, in milliseconds
	 */
	public void await(long timeout) {
		synchronized(monitor) {
			// Checked under the monitor, so an open() before the wait is not missed.
			if (!opened) {
				try {
					// A timeout of 0 waits until opened. Callers cannot tell a timeout from an
					// opening.
					monitor.wait(timeout);
				} catch (InterruptedException e) {
					// logged; the wait simply ends early
					Log.logException(e);
				}
			}
		}
	}
	
	public void open() {
		synchronized(monitor) {
			opened = true;
			monitor.notifyAll();
		}
	}
}
