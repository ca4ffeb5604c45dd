/*
 * Exposes a logging3 Logger2 through the app.logging.Logger2 interface and turns each Object
 * message into a string with String.valueOf, so null logs as "null".
 */
package logging3;

final class LoggerAdapter implements app.logging.Logger2 {

	private final Logger2 logger;

	LoggerAdapter(Logger2 normalLogger) {
		logger = normalLogger;
	}

	public void debug(Object message) {
		logger.debug(String.valueOf(message));
	}
	public void info(Object message) {
		logger.info(String.valueOf(message));
	}
	public void warn(Object message) {
		logger.warn(String.valueOf(message));
	}
	public void debug(Object message, Throwable t) {
		// The overloads that take a Throwable join message and throwable through
		// LoggerFactoryAdapter's shared two-argument MessageFormat.
		logger.debug(LoggerFactoryAdapter.messageFormat.format(new Object[]{message, t}));
	}
	public void error(Object message) {
		logger.error(String.valueOf(message));
	}
	public void info(Object message, Throwable t) {
		logger.info(LoggerFactoryAdapter.messageFormat.format(new Object[]{message, t}));
	}
	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

}
