package app.client;

/** Generic exception to use in the poker client. */
public class PokerException extends RuntimeException {
    public PokerException(String message) {
        super(message);
    }
}
