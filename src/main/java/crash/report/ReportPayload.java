/*
 * Collects what one report sends: the message, an optional stack trace, build id, uptime, client
 * code, Java and OS details and the client's nickname. It flattens these into a string map for the
 * request. The first constructor is the crash form with a trace; the second is the problem form
 * with extra text and no trace.
 */
package crash.report;

import app.client2.ClientUserInfo;
import common.ExceptionStackTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Formats exception
 *
 */
class ReportPayload {

	private ExceptionStackTrace stackTrace;
	private SystemInfo systemInfo;
	private String message;
	private String build;
	private String uptime;
	private String clientCode;
	private ClientUserInfo clientData;
	private String extraData;
	
	ReportPayload(String message, Throwable exception, String uptime, String clientCode, ClientUserInfo clientData) {
		this.stackTrace = new ExceptionStackTrace(exception);
		this.systemInfo = new SystemInfo();
		this.message = message;
		this.build = BuildInfo.getInstance().getBuildId();
		this.uptime = uptime;
		this.clientCode = clientCode;
		this.clientData = clientData;
	}

	ReportPayload(String message, String uptime, String clientCode, ClientUserInfo clientData, String extraData) {
		this.systemInfo = new SystemInfo();
		this.message = message;
		this.build = BuildInfo.getInstance().getBuildId();
		this.uptime = uptime;
		this.clientCode = clientCode;
		this.clientData = clientData;
		this.extraData = extraData;
	}
	
	Map toMap() {
		Map map = new HashMap();
		map.put("message", this.message);
		if (this.stackTrace != null) {
			String stack = this.stackTrace.toString();
			map.put("stacktrace", stack);
			// data1 is the hash of the stack text, so identical traces give the same value.
			map.put("data1", String.valueOf(stack.hashCode()));
		} 
		map.put("clientCode", this.clientCode);
		map.put("build", this.build);
		map.put("uptime", this.uptime);
		map.put("javaVersion", systemInfo.getJavaInfo());
		map.put("os", systemInfo.getOsInfo());
		// clientData must not be null here, or toMap throws a NullPointerException.
		map.put("data2", this.clientData.getNickName());
		// Only the problem form sets extraData, so only it adds data3.
		if (extraData != null) {
			map.put("data3", extraData);
		}
		
		return map;
	}

}
