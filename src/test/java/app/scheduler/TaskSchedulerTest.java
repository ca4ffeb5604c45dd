/*
 * Starts a scheduler with a task that is due now and repeats every ten seconds, waits 300 ms, and
 * expects exactly one run.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;

import app.session.TaskCallback;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** A recurring task runs again only after its interval. */
public class TaskSchedulerTest {

	@Test
	public void recurringTaskWaitsForItsInterval() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		TaskScheduler scheduler = new TaskScheduler("test-timer");
		// The first run time is now, so the task fires at once. The 10000 ms interval keeps any
		// second run outside the 300 ms window.
		scheduler.enqueue(new RecurringTask(new TaskCallback() {
			public void onTimeout(Object argument) {
				runs.incrementAndGet();
			}
		}, null, System.currentTimeMillis(), 10000));
		scheduler.start();
		Thread.sleep(300);
		scheduler.shutdown();
		assertEquals(1, runs.get());
	}
}
