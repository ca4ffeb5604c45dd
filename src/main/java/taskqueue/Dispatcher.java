/*
 * Accepts Runnable tasks; TaskThread queues them and runs them in submission order.
 */
package taskqueue;

public interface Dispatcher {

	void submit(Runnable task);
}
