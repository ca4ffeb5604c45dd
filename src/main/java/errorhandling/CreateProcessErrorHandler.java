/*
 * Classifies a failed process start, detected from the exception cause's message text on one
 * specific Windows version, as worth retrying, and logs a blank line when it matches. Every other
 * error yields NONE, so the chain moves on.
 */
package errorhandling;

import app.log2.Log;
import app.platform.OperatingSystem;
import app.process.ErrorCode;
import app.process.ErrorCodeException;

import java.io.IOException;

class CreateProcessErrorHandler extends ErrorHandler {

    // Matches a process start on Windows Vista that failed with error 1223.
    public ErrorAction handle(ErrorCodeException error) {
        // The && chain short-circuits. getCause() is dereferenced only after the instanceof test
        // has passed, and the OS check runs last, after both text matches.
        boolean matchingException = error.getErrorCode() == ErrorCode.REF &&
                error.getCause() instanceof IOException &&
                containsText(error.getCause().getMessage(),
                        "CreateProcess") &&
                containsText(error.getCause().getMessage(), "error=1223") &&
                OperatingSystem.isCurrent(OperatingSystem.WINDOWS_VISTA);
        if (matchingException) {
            Log.logBlank();
        }
        return matchingException ? ErrorAction.RETRY : ErrorAction.NONE;
    }

    private static boolean containsText(String text, String part) {
        return text.indexOf(part) != -1;
    }
}
