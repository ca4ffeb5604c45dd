package app.context;

import javax.swing.SwingUtilities;

/**
 * Takes the clean-up of a finished client session. A task runs on the event dispatch thread after
 * the events already queued there, so windows and timers are torn down once the current UI work
 * has finished.
 */
public final class ShutdownRegistry {

	private ShutdownRegistry() {
	}

	public static void addShutdownTask(Runnable task) {
		SwingUtilities.invokeLater(task);
	}
}
