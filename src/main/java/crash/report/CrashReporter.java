/*
 * Builds the reporting setup: one single-threaded executor and one Uptime clock, shared by a
 * separate CrashHandler for each ReportType and by one ProblemReporter. Client data updates fan
 * out to all of them, and shutdown stops the shared executor for everyone.
 */
package crash.report;

import app.http2.BugReporter;
import app.client2.ClientUserInfo;
import common.Assert;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashReporter {

	private Map senders;

	private Uptime uptime;

	private ExecutorService executor;

	private ProblemReporter problemReporter;

	
	public CrashReporter(String endpoint, boolean reportBugs, String clientCode,   ClientUserInfo clientData, DialogSettings dialogSettings) {
		// One worker thread, so report tasks given to it run one at a time.
		executor = Executors.newSingleThreadExecutor();
		this.uptime = new Uptime();
		this.senders = new HashMap();
		for ( ReportType type: ReportType.values()) {
			// Each type gets its own handler and so its own quota of 5 sent reports.
			ExceptionReporter reporter = new CrashHandler(executor, endpoint, reportBugs, clientCode, 5, uptime, clientData, dialogSettings);
			senders.put(type, reporter);			
		}

		 // Problem messages longer than 254 characters are cut to that length.
		 problemReporter = new ProblemReporter(executor, endpoint, uptime, clientCode, clientData, new BugReporter(), 254);
		
	}
	
	public void setClientData(ClientUserInfo clientData) {
		Iterator it = senders.values().iterator();
		while (it.hasNext()) {
			ExceptionReporter reporter = (ExceptionReporter) it.next();
			reporter.setClientData(clientData);			
		}
		problemReporter.setClientData(clientData);
		
	}
	
	public void shutdown() {
		// Interrupts any running report task and discards those still queued.
		executor.shutdownNow();
	}

	public ExceptionReporter getSender(ReportType key) {
		ExceptionReporter rep = (ExceptionReporter) senders.get(key);
		// The constructor gives every ReportType a handler, so only a null key makes this
		// assertion fail.
		Assert.notNull(rep);
		return rep;
	}
	
	public ProblemSink getProblemReporter() {
		return this.problemReporter;
	}
	
	public void reportException(String message, Throwable exception, boolean showDialog) {
		ExceptionReporter rep = getSender(ReportType.APPLICATION);
		rep.reportException(message, exception, showDialog);
	}

	
}
