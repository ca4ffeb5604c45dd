package app.session;

public interface SessionListener {

	/**
	 * Schedules the callback to run once after delay milliseconds and returns its handle.
	 */
	TaskHandle schedule(TaskCallback callback, long delay);

	/**
	 * Like schedule; the argument is handed to the callback when the task comes due.
	 */
	TaskHandle scheduleWithArgument(TaskCallback callback, long delay, Object argument);

	/**
	 * Returns the argument the task behind the handle was scheduled with.
	 */
	Object getPayload(TaskHandle handle);

	/**
	 * Cancels the task behind the handle.
	 */
	void cancel(TaskHandle handle);

	void shutdown();
}
