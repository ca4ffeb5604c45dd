/*
 * A checked exception tagged with an ErrorCode. Its message always starts with the code's
 * toString.
 */
package app.process;

public class ErrorCodeException extends Exception {

    private ErrorCode errorCode;

    private Throwable cause;

    /**
     * For example, REF with "boom" gives the message "REF: boom". A null errorCode throws
     * NullPointerException before the field is set.
     */
    public ErrorCodeException(final ErrorCode errorCode, final String message) {

        super(errorCode.toString() + ": " + message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(final ErrorCode errorCode) {

        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    public ErrorCodeException(final ErrorCode errorCode, final Throwable cause) {

        // The cause also goes to the superclass, so getCause returns it.
        super(errorCode.toString(), cause);
        this.errorCode = errorCode;
        this.cause = cause;
    }

    public ErrorCode getErrorCode() {

        return errorCode;
    }
}
