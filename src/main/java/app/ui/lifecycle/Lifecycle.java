package app.ui.lifecycle;

/**
 * An object with start, stop and reset steps.
 */
public interface Lifecycle {
	
	/**
	 * Called when the object should start. 
	 */
	public void start();
	
	/**
	 * Called when the object should stop.
	 */
	public void stop();
	
	/**
	 * Called when the object should reset.
	 */
	public void reset();
}
