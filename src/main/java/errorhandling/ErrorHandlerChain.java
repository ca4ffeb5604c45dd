/*
 * Runs the three classifiers in a fixed order and returns the first action that is not NONE. Later
 * handlers are not consulted once one of them matches.
 */
package errorhandling;

import app.process.ErrorCodeException;

import java.util.ArrayList;
import java.util.Iterator;

class ErrorHandlerChain extends ErrorHandler {

    ArrayList handlers = new ArrayList(3);

    ErrorHandlerChain() {
        // This order decides conflicts. An ERJV error whose cause is a SecurityException gives
        // RESTART_PROCESS, never SUPPRESS.
        handlers.add(new ErrorCodeHandler());
        handlers.add(new SecurityErrorHandler());
        handlers.add(new CreateProcessErrorHandler());
    }

    // The first handler that returns something other than NONE decides the action.
    public ErrorAction handle(ErrorCodeException error) {
        for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
            ErrorHandler handler = (ErrorHandler) iterator.next();
            ErrorAction result = handler.handle(error);
            if (result != ErrorAction.NONE)
                return result;
        }
        return ErrorAction.NONE;
    }

}
