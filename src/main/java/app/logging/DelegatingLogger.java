/*
 * Forwards every Logger2 call to a replaceable delegate, so the per-class wrappers that LogManager
 * hands out stay the same objects while setLoggerFactory swaps what they log to.
 */
package app.logging;

/**
 * Delegating logger. Can be configured to hand off logging to a different
 * delegate
 */
final class DelegatingLogger implements Logger2 {
	private Logger2 delegate;
	DelegatingLogger(Logger2 delegate) {
		this.delegate = delegate;
	}
	
	/**
	 * A null delegate makes every later logging call throw NullPointerException.
	 */
	void setDelegate(Logger2 delegate) {
		this.delegate = delegate;
	}
	
	public void debug(Object message) { delegate.debug(message); }
	public void info(Object message) { delegate.info(message); }
	public void warn(Object message) { delegate.warn(message); }
	public void debug(Object message, Throwable t) { delegate.debug(message, t); }
	public void error(Object message) { delegate.error(message); }
	public void info(Object message, Throwable t) { delegate.info(message, t); }
	public boolean isDebugEnabled() { return delegate.isDebugEnabled(); }
}
