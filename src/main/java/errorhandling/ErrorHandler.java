/*
 * Base of the error classifiers; create() returns the standard chain.
 */
package errorhandling;

import app.process.ErrorCodeException;

abstract class ErrorHandler {

    public static ErrorHandler create() {
        return new ErrorHandlerChain();
    }

    public abstract ErrorAction handle(ErrorCodeException error);

}
