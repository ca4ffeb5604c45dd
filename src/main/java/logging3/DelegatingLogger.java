/*
 * Forwards every Logger2 call to a delegate that setDelegate can swap later, so a logger already
 * handed out picks up a new provider without being replaced.
 */
package logging3;

final class DelegatingLogger implements Logger2 {

	private Logger2 delegate;
	
	DelegatingLogger(Logger2 newDelegate) {
		delegate = newDelegate;
	}

	final void setDelegate(Logger2 newDelegate) {
		delegate = newDelegate;
	}

	public void debug(String message) {
		delegate.debug(message);
	}

	public void info(String message) {
		delegate.info(message);
	}

	public void warn(String message) {
		delegate.warn(message);
	}

	public void error(String message, Throwable t) {
		delegate.error(message, t);
	}

	public void error(String message) {
		delegate.error(message);
	}

	public boolean isDebugEnabled() {
		return delegate.isDebugEnabled();
	}

}
