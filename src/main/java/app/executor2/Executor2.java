/*
 * Contract for handing Runnables to an executor and stopping it.
 */
package app.executor2;

public interface Executor2 {

	void execute(Runnable runnable);

	void shutdown();

}
