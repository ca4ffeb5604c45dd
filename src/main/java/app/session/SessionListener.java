package app.session;

public interface SessionListener {

	/**
	 * Schedules the callback to run once after delay milliseconds and returns its handle.
	 */
	TaskHandle open(TaskCallback callback, long delay);

	/**
	 * Cancels the task behind the handle.
	 */
	void register(TaskHandle handle);

	void shutdown();
}
