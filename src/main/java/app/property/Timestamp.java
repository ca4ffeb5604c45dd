package app.property;

/**
 * A point in time.
 */
public interface Timestamp {
	/**
	 * Returns the time in milliseconds.
	 */
	long getMillis();
}
