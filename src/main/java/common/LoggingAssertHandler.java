/*
 * AssertHandler that reports each failure as an AssertFailedException through an ExceptionReporter
 * and does not throw, so the failing caller carries on.
 */
package common;

import crash.report.ExceptionReporter;

public class LoggingAssertHandler implements AssertHandler {
	ExceptionReporter logger;

    public LoggingAssertHandler(ExceptionReporter logger) {
        setLogger(logger);
    }

    void setLogger(ExceptionReporter logger) {
        this.logger = logger;
    }

    public void fail(String msg) {
        logger.reportException("Assert", new AssertFailedException(msg), false);
	}

}
