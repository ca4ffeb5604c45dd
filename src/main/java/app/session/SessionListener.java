package app.session;

public interface SessionListener {

	/**
	 * Schedules the callback to run once after delay milliseconds and returns its handle.
	 */
	TaskHandle open(TaskCallback callback, long delay);

	/**
	 * Like open; the argument is handed to the callback when the task comes due.
	 */
	TaskHandle scheduleWithArgument(TaskCallback callback, long delay, Object argument);

	/**
	 * Returns the argument the task behind the handle was scheduled with.
	 */
	Object getPayload(TaskHandle handle);

	/**
	 * Cancels the task behind the handle.
	 */
	void register(TaskHandle handle);

	void shutdown();
}
