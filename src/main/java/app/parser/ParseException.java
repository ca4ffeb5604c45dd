/*
 * Checked exception for parse failures, offering the four standard Exception constructors.
 */
package app.parser;

public class ParseException extends Exception {
    public ParseException() {
        super();
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
