package app.solneno;

import java.io.StringWriter;
import java.io.Writer;
import java.util.logging.Handler;
import java.util.logging.Logger;

/**
 * Sends each write call to the logger as one info record. Chunks are not joined into lines.
 */
class LoggerWriter extends Writer {
	private Logger logger;

	public LoggerWriter(Logger logger) {
		this.logger = logger;
	}

	public void write(char[] cbuf, int off, int len) {
		// Uses the lock field inherited from Writer, so writes and close are serialized.
		synchronized (lock) {
			StringWriter logMessageWriter = new StringWriter();
			logMessageWriter.write(cbuf, off, len);
			logger.info(logMessageWriter.getBuffer().toString());
		}
	}

	/**
	 * Each write is already handed to the logger, so there is nothing to flush here.
	 */
	public void flush() { }

	public void close() {
		synchronized (lock) {
			// close all of the loggers handlers.
			// this will cause the file handler to flush and close
			Handler[] handlers = logger.getHandlers();
			for (Handler handler : handlers) {
				handler.close();
			}
		}
	}
}
