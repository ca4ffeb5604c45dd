package app.milania;

import static org.junit.Assert.assertEquals;

import app.login.LoginController;

import org.junit.Test;

/** The idle check logs out only after recorded activity has been followed by the idle time. */
public class IdleLogoutTimerTest {

	private int logouts;

	@Test
	public void logsOutOnlyAfterTheIdleTime() {
		LoginController flow = new LoginController(null, null, null, null, null, null) {
			public void goToLoggedOutIdle() {
				logouts++;
			}
		};
		IdleLogoutTimer timer = new IdleLogoutTimer(1000, flow);

		timer.actionPerformed(null); // no activity seen yet
		assertEquals(0, logouts);

		timer.recordActivity(System.currentTimeMillis());
		timer.actionPerformed(null);
		assertEquals(0, logouts);

		timer.recordActivity(System.currentTimeMillis() - 5000);
		timer.actionPerformed(null);
		assertEquals(1, logouts);
	}
}
