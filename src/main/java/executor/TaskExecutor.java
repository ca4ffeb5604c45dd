/*
 * Minimal contract for submitting runnables and stopping the executor that runs them.
 */
package executor;

public interface TaskExecutor {
	void execute(Runnable runnable);
	void shutdown();
}
