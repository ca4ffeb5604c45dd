/*
 * Carries an exception and its showDialog flag through the request tag to the sender's callback.
 */
package crash.report;

/**
 * 
 * Short info exception occurred..
 *
 */
class ErrorReport {
    public Throwable exception;
    public boolean showDialog;

    public ErrorReport(Throwable exception, boolean showDialog) {
        this.exception = exception;
        this.showDialog = showDialog;
    }

}
