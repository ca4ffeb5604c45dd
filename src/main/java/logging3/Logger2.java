/*
 * Minimal logging interface with string messages, an error overload taking a Throwable and a debug
 * check.
 */
package logging3;

public interface Logger2 {
	void debug(String message);
	void info(String message);
	void warn(String message);
	void error(String message, Throwable t);
	void error(String message);
	boolean isDebugEnabled();
	
}
