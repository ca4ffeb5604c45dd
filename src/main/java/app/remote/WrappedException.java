package app.remote;

/**
 * An unchecked wrapper around a failure raised by a remotely or reflectively invoked call; the
 * original failure is the cause. crash.report.ExceptionFilter looks through one level of it.
 */
public class WrappedException extends RuntimeException {

	public WrappedException(Throwable cause) {
		super(cause);
	}
}
