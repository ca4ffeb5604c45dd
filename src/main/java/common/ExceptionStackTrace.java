/*
 * Wraps a Throwable so that toString returns its full stack trace as text, rebuilt on each call.
 */
package common;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionStackTrace {
	private Throwable throwable;

	public ExceptionStackTrace(Throwable t) {
		throwable = t;
	}

	@Override
	public String toString() {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		// Flushing first makes sure every printed line is in the buffer before it is read.
		pw.flush();
		String result = sw.toString();
		pw.close();
		return result;
	}

}
