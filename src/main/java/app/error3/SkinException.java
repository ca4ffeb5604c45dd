/*
 * Checked exception for skin failures; its four constructors only pass the message and cause to
 * Exception.
 */
package app.error3;

public class SkinException extends Exception {

    public SkinException() {
    }

    public SkinException(String message) {
        super(message);
    }

    public SkinException(String message, Throwable cause) {
        super(message, cause);
    }

    public SkinException(Throwable cause) {
        super(cause);
    }
}
