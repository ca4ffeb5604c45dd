/*
 * Writes one hand's text through the AsyncSolneNoWriter's shared writer, opening the writer on
 * first use.
 */
package app.solneno;

import java.io.IOException;

import app.log.Logger2;

class WriteSolneNoTask implements Runnable {
	final AsyncSolneNoWriter owner;
	final String text;

	WriteSolneNoTask(AsyncSolneNoWriter writer, String text) {
		this.owner = writer;
		this.text = text;
	}

	public void run() {
		// The writer is opened lazily on the executor thread; if opening fails, the exception is
		// logged and a NullWriter takes its place, so there is no retry and later text is
		// discarded.
		if (owner.writer == null) {
			try {
				owner.writer = owner.writerFactory.open();
			} catch (IOException e) {
				Logger2.getInstance().exception(e);
				owner.writer = NullWriterFactory.create();
			}
		}

		try {
			owner.writer.write(text);
			owner.writer.flush();
		} catch (IOException e) {
			try {
				owner.writer.close();
			} catch (IOException e1) {
				// nothing to do
			}
			owner.writer = NullWriterFactory.create();
		}
	}
}
