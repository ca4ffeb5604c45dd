/*
 * Returns SUPPRESS when the error's cause is a SecurityException, and NONE otherwise, including
 * when there is no cause.
 */
package errorhandling;

import app.process.ErrorCodeException;

class SecurityErrorHandler extends ErrorHandler {

    public ErrorAction handle(ErrorCodeException error) {
        if (error.getCause() instanceof SecurityException) {
            return ErrorAction.SUPPRESS;
        }
        return ErrorAction.NONE;
    }

}
