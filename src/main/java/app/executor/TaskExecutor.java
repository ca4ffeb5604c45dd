/*
 * Contract for handing runnables to an executor and stopping it with shutdown.
 */
package app.executor;

public interface TaskExecutor
{
	void execute(Runnable runnable);

	void shutdown();
}
