/*
 * Writes events to an object output stream until it is closed, after which writes are dropped.
 * Both methods synchronize on the writer, so a write never overlaps a close.
 */
package eventbus;

import java.io.IOException;
import java.io.ObjectOutputStream;

public class StreamEventWriter implements EventWriter {
	private final ObjectOutputStream out;
	private boolean open;

	public StreamEventWriter(ObjectOutputStream out) {
		this.out = out;
		open = true;
	}

	@Override
	public synchronized void write(Event e) {
		if (open) {
			try {
				out.writeObject(e);
			} catch (IOException e1) {
				onWriteError(e1, e);
			}
		}
	}

	public synchronized boolean close() {
		boolean r = false;
		if (open) {
			try {
				out.close();
				r = true;
			} catch (IOException e1) {
				onCloseError(e1);
			}
			// Marked closed even when closing fails, so close is tried once and every later call
			// returns false.
			open = false;
		}
		return r;
	}

	/**
	 * Subclass hooks; by default, write and close errors are swallowed.
	 */
	protected void onWriteError(IOException e, Event event) {
	}

	protected void onCloseError(IOException e) {
	}
}
