package crash.report;

import app.client2.ClientUserInfo;

/**
 * Reports exceptions and handles uncaught ones.
 */
public interface ExceptionReporter extends Thread.UncaughtExceptionHandler {
	/**
	 * showDialog asks for the error dialog once the report has been handled.
	 */
	void reportException(String message, Throwable exception, boolean showDialog);

	void setClientData(ClientUserInfo clientData);

}
