/*
 * Unchecked base exception; each constructor passes its message, its cause or both straight to
 * RuntimeException.
 */
package app.error2;

/**
 * Base runtime exception of the application.
 * */
public class AppException extends RuntimeException {

	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(String message) {
		super(message);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
