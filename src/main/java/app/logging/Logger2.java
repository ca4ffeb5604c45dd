/*
 * Logging contract with debug, info, warn and error levels, Throwable overloads for debug and
 * info, and a debug-enabled check.
 */
package app.logging;

/**
 * Logger interface.
 */
public interface Logger2 {
	public void debug(Object message);
	public void info(Object message);
	public void warn(Object message);
	public void debug(Object message, Throwable t);
	public void error(Object message);
	public void info(Object message, Throwable t);
	public boolean isDebugEnabled();
}
