/*
 * Builds a TableManager on a fresh DirectBus, using the services of a loopback session's context.
 * It confirms the manager registered a handler for the application session and then disposes it.
 * Afterwards no listener may remain for the application, table or partition sessions. Construction
 * and disposal run on the Swing event thread, and the loopback session is stopped whatever the
 * outcome.
 */
package app.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.client.ClientServices;
import app.client3.ClientContextView;
import app.sessions.SessionId;
import app.solneno.AsyncSolneNoWriter;
import bus.DirectBus;
import bus.EventBusFactory;
import session.LoopbackSession;

/**
 * A table manager built on a bus of its own over the stand-in session's context: disposing it takes
 * its handlers off that bus. Needs a display (Xvfb will do).
 */
public class TableManagerTest {

	@Test
	public void disposeTakesTheHandlersOffTheGlobalBus() throws Exception {
		// On a headless JVM the test is skipped rather than failed, because the manager needs a
		// display.
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		LoopbackSession client = new LoopbackSession();
		try {
			client.start("");
			final ClientContextView context = client.getContext();
			final EventBusFactory bus = new DirectBus();
			// invokeAndWait blocks until the Runnable ends, and an assertion thrown inside it
			// comes back wrapped as an InvocationTargetException, so the test still fails.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ClientServices services = context.getSession();
					TableManager manager = new TableManager(bus, services.getMessageSender(),
							services.getSessionManager(), new AsyncSolneNoWriter(1, 1), context,
							services.getStatusTracker(), null);
					// Without this check, the empty bus asserted below would prove nothing if the
					// constructor had never registered anything.
					assertTrue(bus.hasListener(SessionId.application()));
					manager.dispose();
				}
			});
			assertFalse(bus.hasListener(SessionId.application()));
			assertFalse(bus.hasListener(SessionId.table()));
			assertFalse(bus.hasListener(SessionId.partition()));
		} finally {
			// Stopping in finally shuts the loopback session down even when an assertion or the
			// start call fails.
			client.stop();
		}
	}
}
