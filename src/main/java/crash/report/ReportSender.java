/*
 * Sends at most maxReports crash reports per instance, each built into a map and submitted as a
 * bug-report task on the shared executor. The ErrorReport inside the request tag carries the
 * exception and the showDialog flag to handle. handle runs when the task finishes, logs the
 * outcome and then shows the error dialog if one was asked for.
 */
package crash.report;

import app.http2.BugReporter;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.log.Logger2;
import app.task.Task;
import app.task.TaskExecutor;
import app.task.TaskHandler;
import app.client2.ClientUserInfo;

import java.util.Map;
import java.util.concurrent.Executor;

class ReportSender implements TaskHandler {

	private BugReporter reportService;
	private TaskExecutor reportQueue;
	private String endpoint;
	private boolean enabled;
	private int reportCount;
	private int maxReports;
	private final ErrorDialog errorHandler;
	private Uptime uptime;
	private String clientCode;
	private ClientUserInfo clientData;

	ReportSender(Executor executor, String endpoint, boolean enabled, String clientCode, int maxReports, Uptime uptime, ClientUserInfo clientData, ErrorDialog errorDialog) {
		this.endpoint = endpoint;
		this.enabled = enabled;
		this.maxReports = maxReports;
		this.errorHandler = errorDialog;
		this.reportCount = 0;
		this.clientCode = clientCode;
		this.uptime = uptime;
		this.reportService = new BugReporter();
		this.reportQueue = new TaskExecutor(executor, this);
		this.clientData = clientData;

	}

	public boolean canReport() {
		// With maxReports 5, reports one to five pass and the sixth check returns false, after
		// which CrashHandler shows the dialog directly.
		return enabled && reportCount < maxReports;
	}

	public void sendReport(String message, Throwable exception, boolean showDialog) {

		// Guards direct callers too; when refused, nothing is sent and this class shows no dialog.
		if (!canReport()) {
			return;
		}

		// The count rises before the request is built, so a report whose request later fails still
		// uses up the quota.
		reportCount++;
		ReportPayload data = new ReportPayload(message, exception, uptime.getUptime(), this.clientCode, this.clientData);
		Map map = data.toMap();

		ErrorReport report = new ErrorReport(exception, showDialog);
		HttpRequestTag tag = new HttpRequestTag(4, report);
		Task task = reportService.submitBugReport(endpoint, map, tag);
		reportQueue.submit(task);

	}

	@Override
	public void handle(Task result) {
		HttpResponse response = (HttpResponse) result.getError();
		HttpRequestTag tag = (HttpRequestTag) result.getResult();
		ErrorReport report = (ErrorReport) tag.getUserData();
		// When showDialog is false, the outcome is not even logged.
		if (report.showDialog) {
			if (response.isAcceptable()) {
				Logger2.getInstance().verbose(this, "------------------------------------ Reported bug ----------------------------------");
			} else {
				Logger2.getInstance().error("-------------------------------- Failed to report bug ---------------------------------");
			}
			errorHandler.showErrorDialog(report.exception);
		}
	}

	public void setClientData(ClientUserInfo clientData) {
		this.clientData = clientData;

	}

}
