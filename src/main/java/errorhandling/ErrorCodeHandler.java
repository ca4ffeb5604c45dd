/*
 * Maps an error whose code is ErrorCode.ERJV to RESTART_PROCESS, and any other error to NONE.
 */
package errorhandling;

import app.process.ErrorCode;
import app.process.ErrorCodeException;

class ErrorCodeHandler extends ErrorHandler {

    public ErrorAction handle(ErrorCodeException error) {
        if (error.getErrorCode() == ErrorCode.ERJV) {
            return ErrorAction.RESTART_PROCESS;
        }
        return ErrorAction.NONE;
    }
}
