/*
 * Takes a delay and a Runnable, returning a Task for the scheduled work.
 */
package util.time;

public interface Scheduler {

	public Task schedule(long delayMillis, Runnable runnable);

}
