/*
 * Flushes and closes an AsyncSolneNoWriter's writer; a null writer means nothing was ever written,
 * and close failures are only logged at debug level.
 */
package app.solneno;

import java.io.IOException;

import app.log.Logger2;

class CloseWriterTask implements Runnable {
	final AsyncSolneNoWriter owner;

	CloseWriterTask(AsyncSolneNoWriter writer) {
		this.owner = writer;
	}

	public void run() {
		if (owner.writer == null) {
			return;
		}

		try {
			owner.writer.flush();
			owner.writer.close();
		} catch (IOException e) {
			Logger2.getInstance().debug(this, "Failed to close solneno writer.");
		}
	}
}
