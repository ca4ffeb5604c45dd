package common;

/**
 * Thrown (or reported) for a failed Assert check; the message says which check failed.
 */
public class AssertFailedException extends RuntimeException {

    public AssertFailedException(String message) {
        super(message);
    }
}
