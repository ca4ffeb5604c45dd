package app.checkpoint;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

import app.payment2.Disconnect;
import config3.ClientSettings;
import eventbus.EventHandler;
import eventbus.EventStreams;
import eventbus.Event;
import ui.response.NullResponse;

class ReplayReader implements Replayer {
	private ObjectInputStream input;
	private final CompositeStepListener listeners;
	private final EventHandler recorder;

	public ReplayReader(String filename, EventHandler recorder, ListenerRegistry registry)
			throws IOException {
		this.recorder = recorder;
		this.listeners = new CompositeStepListener();

		open(filename);
		registry.addListener(listeners);
	}

	public void open(String filename) throws IOException {
		InputStream stream = new GZIPInputStream(new FileInputStream(filename));
		input = EventStreams.openReader(stream);
	}

	public void readNext() throws IOException, ClassNotFoundException {
		try {
			Event event = (Event) input.readObject();
			if (isReplayable(event)) {
				recorder.handle(event);
			}

		} catch (EOFException e) {
			listeners.onEnd();
		}
	}

	public void addListener(StepListener listener) {
		this.listeners.add(listener);
	}

	// --- private -----------------------------
	private boolean isReplayable(Event event) {
		Object[] args = event.getAction().getArguments();
		if (args == null || args.length == 0) return true;

		// The replaying client makes its own start, handshake and preferences.
		return !(args[0] instanceof NullResponse ||
				args[0] instanceof Disconnect ||
				args[0] instanceof ClientSettings);
	}
}
