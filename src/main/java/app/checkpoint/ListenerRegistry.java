/*
 * A CheckPointTrigger that also accepts StartupType listeners to notify.
 */
package app.checkpoint;

public interface ListenerRegistry extends CheckPointTrigger {

	public void addListener(StartupType listener);
}
