/*
 * Runs SelfLimitScheduler against a real ClientUserInfo and collects the types of the account
 * events it raises through a listener. Scheduling happens on the Swing thread. The test then polls
 * until the expected number of events has arrived, re-arms the session limit and waits for a third
 * event.
 */
package app.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.ClientUserInfo;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Limits sent at login fire after their time: the session limit again after it is extended. */
public class SelfLimitSchedulerTest {

	/**
	 * Account event types in arrival order. Every access locks the list, because the listener and
	 * the test's polling can run on different threads.
	 */
	private final List fired = new ArrayList();

	@Test
	public void sessionAndPeriodicLimitsFire() throws Exception {
		final ClientUserInfo account = new ClientUserInfo(null, null);
		account.addListener(new AccountEventListener() {
			public void onEvent(AccountEvent event) {
				synchronized (fired) {
					fired.add(event.getType());
				}
			}
		});
		final SelfLimitScheduler scheduler = new SelfLimitScheduler(account);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The session limit is due after 50 ms and the weekly limit after 80 ms, well
				// inside the time that waitFor allows.
				scheduler.rescheduleSessionAfter(50);
				scheduler.scheduleSelfLimit(80, LimitPeriod.WEEKLY);
			}
		});
		waitFor(2);
		assertTrue(fired.contains(AccountEventType.SESSION_BASED_TIME_LIMIT_REACHED));
		assertTrue(fired.contains(AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED));
		assertTrue(account.isPeriodicLimitReached());
		assertEquals(LimitPeriod.WEEKLY, account.getPeriodicLimitPeriod());

		// "Keep playing" re-arms the session limit with the same time.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				scheduler.rescheduleSession();
			}
		});
		waitFor(3);
		// The third event, index 2, must be the session limit again; the two events before it stay
		// in the list.
		assertEquals(AccountEventType.SESSION_BASED_TIME_LIMIT_REACHED, fired.get(2));
	}

	/**
	 * Polls every 10 ms, at most 200 times (about 2 seconds), until count events have arrived,
	 * then sleeps 50 ms more and queues an empty Swing task. It returns even when the count is
	 * never reached, so a shortfall shows up in the caller's assertions.
	 */
	private void waitFor(int count) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			synchronized (fired) {
				if (fired.size() >= count) {
					break;
				}
			}
			Thread.sleep(10);
		}
		Thread.sleep(50);
		SwingUtilities.invokeLater(new Runnable() { public void run() { } });
	}
}
