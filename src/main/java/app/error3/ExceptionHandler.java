package app.error3;

/**
 * Implementors can handle thrown exceptions.
 */
public interface ExceptionHandler {

    /**
     * Receives an exception passed in by a caller; each implementor decides how to handle it.
     */
    public void handleException(Exception exception);
}
