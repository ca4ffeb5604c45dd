/*
 * Logs each reported error and classifies it with the chain from ErrorHandler.create(). getResult
 * returns NONE until some error has been classified as another action.
 */
package errorhandling;

import app.log2.Log;
import app.process.ErrorCodeException;

public class ErrorTracker implements ErrorResultProvider {

    private ErrorAction result = ErrorAction.NONE;
    private ErrorHandler handler;

    public ErrorTracker() {
        this.handler = ErrorHandler.create();
    }

    /**
     * Logging and classification happen for every call. For example, after RETRY and then
     * SUPPRESS, getResult still returns RETRY.
     */
    public void handle(ErrorCodeException error) {
        Log.logException(error);
        updateResult(classify(error));
    }

    // Only the first action other than NONE is kept.
    private void updateResult(ErrorAction errorAction) {
        if (result == ErrorAction.NONE) {
            result = errorAction;
        }
    }

    private ErrorAction classify(ErrorCodeException error) {
        return this.handler.handle(error);
    }

    public ErrorAction getResult() {
        return result;
    }

}
