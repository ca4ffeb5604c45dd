package app.checkpoint;

/**
 * Adds a check point.
 */
public interface CheckPointTrigger {

	public void run();
}
