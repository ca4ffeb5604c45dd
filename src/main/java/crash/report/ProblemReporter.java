/*
 * Turns a typed problem message into a report map, wraps it in a bug-report task for the endpoint
 * and queues it on the shared executor. The response comes back through handle, which logs only
 * when it is not acceptable. Unlike the crash path, there is no quota and no dialog.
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

/**
 * 
 * Formats problems and sends them to the report service.
 *
 */
public class ProblemReporter implements ProblemSink, TaskHandler {

	
	private BugReporter reportService;
	private TaskExecutor reportQueue;
	private String endpoint;
	private Uptime uptime;
	private String clientCode;
	private ClientUserInfo clientData;
	private int maxMessageLength;

	public ProblemReporter(Executor executor, String endpoint, Uptime uptime, String clientCode, ClientUserInfo clientData, BugReporter reportService, int maxMessageLength) {
		this.reportService = reportService; 
		this.reportQueue = new TaskExecutor(executor, this);
		this.endpoint = endpoint;
		this.uptime = uptime;
		this.clientCode = clientCode;
		this.clientData = clientData;
		this.maxMessageLength = maxMessageLength;
	}



	@Override
	public void reportProblem(String type, String message) {
		
		// Example: with the limit of 254 used by CrashReporter, a 300-character message keeps its
		// first 254 characters, and that text goes into both the payload and the tag.
		if (message.length() > maxMessageLength) {
			message = message.substring(0, maxMessageLength);
		}
		
		// The problem type becomes the payload's message and the text becomes its extra data, sent
		// as data3, with no stack trace.
		ReportPayload data = new ReportPayload(type, uptime.getUptime(), this.clientCode, this.clientData, message);
		
		Map map = data.toMap();
		HttpRequestTag tag = new HttpRequestTag(11, message);
		
		Task task = reportService.submitBugReport(endpoint, map, tag);
		reportQueue.submit(task);
	}



	public void setClientData(ClientUserInfo clientData) {
		// Only reports built after this call carry the new data; maps already queued were built
		// earlier.
		this.clientData = clientData;
		
	}


	@Override
	public void handle(Task result) {
		// The response is read from the task's error slot and the tag from its result slot.
		HttpResponse response = (HttpResponse) result.getError();
		if (!response.isAcceptable() ) {
			Logger2.getInstance().error("Failed to report problem: " + response + " tag: " + result.getResult());
		}		
	}
	
	
}
