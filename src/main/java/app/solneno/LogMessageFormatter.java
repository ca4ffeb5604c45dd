/*
 * Writes each log record as its bare message text, with no level, time or line break; a null
 * message becomes empty.
 */
package app.solneno;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

class LogMessageFormatter extends Formatter {

	public String format(LogRecord record) {
		String message = record.getMessage();
		if (message == null) {
			message = "";
		}
		return message;
	}
}
