package app.logging;

/**
 * Logger factory.
 */
public interface LoggerFactory {
	/**
	 * A factory method that creates a Logger instance for a particular client.
	 */
	public Logger2 createLogger(Class clazz);
}
