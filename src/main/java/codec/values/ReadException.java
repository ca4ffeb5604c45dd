/*
 * Checked exception for a failed read, built with any mix of an optional message and an optional
 * cause.
 */
package codec.values;

public class ReadException extends Exception {

    public ReadException() {
    }

    public ReadException(Throwable throwable) {
        super(throwable);
    }

    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
