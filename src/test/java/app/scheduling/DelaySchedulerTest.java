/*
 * Queues a repeating task that is due immediately with a ten-second interval, starts the
 * scheduler, and expects one run after 300 ms.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import app.transport.ResponseCallback;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** A repeating task runs again only after its interval. */
public class DelaySchedulerTest
{

	@Test
	public void repeatingTaskWaitsForItsInterval() throws Exception
	{
		final AtomicInteger runs = new AtomicInteger();
		DelayScheduler scheduler = new DelayScheduler("test-timer");
		// A start time of now makes the first run immediate. The 10000 ms interval is far beyond
		// the sleep, so a second run fails the test.
		scheduler.enqueue(new RepeatingTask(new ResponseCallback()
		{
			public void handle(Object response)
			{
				runs.incrementAndGet();
			}
		}, null, System.currentTimeMillis(), 10000));
		scheduler.start();
		Thread.sleep(300);
		assertEquals(1, runs.get());
	}
}
