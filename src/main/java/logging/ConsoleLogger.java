/*
 * Writes log lines to standard output with one println per message. Each line is built from a
 * timestamp, a padded level label, the logger's class name, a space and the message. Methods that
 * take a Throwable first append a newline and the full stack trace to the message text.
 * isDebugEnabled always reports true.
 */
package logging;

import app.logging.Logger2;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ConsoleLogger implements Logger2 {



  /**
   * SimpleDateFormat keeps mutable state and is not thread-safe, so each use is synchronized on
   * this shared instance; the trailing " - " separates the time from the level.
   */
  private static final Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS - ");
  /**
   * Labels are padded to six characters, so the class name starts in the same column at every
   * level.
   */
  private static final LogLevel debugLevel = new LogLevel("DEBUG " );
  private static final  LogLevel infoLevel = new LogLevel("INFO  ");
  private static final LogLevel warnLevel = new LogLevel("WARN  ");
  private static final LogLevel errorLevel = new LogLevel("ERROR ");
  private static final LogLevel fatalLevel = new LogLevel("FATAL ");
  private String loggerName;

  ConsoleLogger(Class correspondingClazz) {
    loggerName = correspondingClazz.getName();
  }

  public void debug(Object message) {
    logMessage(debugLevel, message);
  }

  public void info(Object message) {
    logMessage(infoLevel, message);
  }

  public void warn(Object message) {
    logMessage(warnLevel, message);
  }

  public void debug(Object message, Throwable t) {
    logWithThrowable(debugLevel, message, t);
  }

  public void error(Object message) {
    logMessage(errorLevel, message);
  }

  public void info(Object message, Throwable t) {
    logWithThrowable(infoLevel, message, t);
  }

  public boolean isDebugEnabled() {
    // We log almost everything to STDOUT
    return true;
  }

  private void logWithThrowable(LogLevel level, Object message, Throwable t) {
    // toString here needs a non-null message, unlike logMessage, where StringBuffer.append writes
    // null as "null"; t must also be non-null for printStackTrace.
    StringBuffer str = new StringBuffer(message.toString());
    str.append("\n");
    str.append(stackTraceToString(t));
    logMessage(level, str.toString());
  }

  private void logMessage(LogLevel level, Object message) {
   String timestamp;
   synchronized (dateFormat) {
     timestamp = dateFormat.format(new Date());
   }
   StringBuffer str = new StringBuffer(timestamp);
	str.append(level.toString());
  str.append(loggerName);
	str.append(" ");
	str.append(message);
    System.out.println(str.toString());
  }

  private static String stackTraceToString(Throwable t) {
    StringWriter string_writer = new StringWriter();
    t.printStackTrace(new PrintWriter(string_writer));
    return string_writer.toString();
  }

}
