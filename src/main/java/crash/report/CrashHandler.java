/*
 * Routes each exception either to a network report or, when reporting is off or the report quota
 * is used up, straight to the error dialog. The sender and the dialog share one ErrorDialog, so a
 * sent report can still end in the dialog once its response arrives. Uncaught exceptions take the
 * same path with the dialog requested.
 */
package crash.report;

import app.log.Logger2;
import app.client2.ClientUserInfo;

import java.util.concurrent.Executor;

public class CrashHandler implements ExceptionReporter {

	private ErrorDialog dialogHandler;
	private ReportSender reportHandler;

	public CrashHandler(Executor executor, String endpoint, boolean enabled, String clientCode, int maxReports,  Uptime uptime, ClientUserInfo clientData,  DialogSettings dialogSettings) {
		this.dialogHandler = new ErrorDialog(dialogSettings, new ExceptionFilter());
		this.reportHandler = new ReportSender(executor, endpoint, enabled, clientCode, maxReports, uptime, clientData, dialogHandler);
	}

	
	@Override
	public void reportException(String message, Throwable exception, boolean showDialog) {
    	// When no report can be sent, the dialog path runs at once whatever showDialog says;
    	// otherwise the dialog waits for the sender's callback.
    	if (reportHandler.canReport()) {
    		reportHandler.sendReport(message, exception, showDialog);
    	} else {
    		dialogHandler.showErrorDialog(exception);
    	}		
	}

	
	/**
	 * Reports an uncaught Throwable; a ThreadDeath is only logged and ignored.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			// ThreadDeath is only logged, never reported or shown.
			if (e instanceof ThreadDeath) {
				Logger2.getInstance().debug(this, "Caught and IGNORED a ThreadDeath exception");
			} else {
				String message = "Uncaught exception in thread: " + t;
				reportException(message, e, true);
			}
		} catch (Throwable t1) {
			System.err.print("Exception in thread: " + t.getName());
			e.printStackTrace(System.err);
			System.err.print("Exception when handling uncaught exception " + t.getName());
			t1.printStackTrace(System.err);
		}
	}

	@Override
	public void setClientData(ClientUserInfo clientData) {
		this.reportHandler.setClientData(clientData);
	}

}
