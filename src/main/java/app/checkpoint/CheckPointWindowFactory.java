/*
 * Builds the debug window that fits the given ProxyWrapper: a replay control window for an
 * EventHandler, a single check-point button window for a RecordingProxyFactory, and otherwise a
 * window that shows nothing.
 */
package app.checkpoint;

import java.io.IOException;

import app.log.Logger2;
import eventbus.EventHandler;
import eventbus.ProxyWrapper;
import eventbus.RecordingProxyFactory;

public class CheckPointWindowFactory {
	
	public CheckPointWindowFactory() {
	}

	public Displayable open(String filename, ProxyWrapper wrapper) {
		try {
			// An IOException while building yields a NullWindow, so callers can always call show
			// on the result.
			return create(filename, wrapper);

		} catch (IOException e) {
			Logger2.getInstance().error(this, "Could not read the specified file: " + filename);
			return new NullWindow();
		}
	}

	private Displayable create(String filename, ProxyWrapper wrapper) throws IOException {
		// Both window kinds share the registry returned by wrapper.wrap; the EventHandler check
		// runs first, so a wrapper of both kinds gets the replay window.
		ListenerRegistry registry =
				(ListenerRegistry) wrapper.wrap("Checkpoint", new ListenerList());

		if (isRecordMode(wrapper)) {
			ReplayReader reader = new ReplayReader(filename, (EventHandler) wrapper, registry);
			CheckPointPanel panel = new CheckPointPanel(filename, reader);
	
			return new DebugWindow(panel, registry);
		}

		if (isViewMode(wrapper)) {
			ButtonPanel panel = new ButtonPanel(registry);
			return new DebugWindow(panel, registry);
		}

		return new NullWindow();
	}

	private boolean isRecordMode(ProxyWrapper wrapper) {
		return wrapper instanceof EventHandler;
	}

	private boolean isViewMode(ProxyWrapper wrapper) {
		return wrapper instanceof RecordingProxyFactory;
	}
}
