/*
 * Logger2 that prints each message as one line on standard output: the timestamp, the level label,
 * the logger's class name, then the text. All five levels go through one write method, and
 * isEnabled always returns true, so nothing is filtered. The error form that takes a Throwable
 * adds a newline and the full stack trace to the message.
 */
package app.log3;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.logging2.Logger2;

final class ConsoleLogger implements Logger2 {

  /**
   * SimpleDateFormat is not thread-safe, so write formats inside a lock on this shared instance;
   * the trailing " - " in the pattern separates the timestamp from the level.
   */
  private static final Format timestampFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS - ");

  /**
   * Labels are padded to six characters so that the text after them lines up, e.g. "INFO  "
   * against "ERROR ".
   */
  private static final LogLevel traceLevel = new LogLevel ("TRACE ");

  private static final LogLevel debugLevel = new LogLevel ("DEBUG ");

  private static final LogLevel infoLevel = new LogLevel ("INFO  ");

  private static final LogLevel warnLevel = new LogLevel ("WARN  ");

  private static final LogLevel errorLevel = new LogLevel ("ERROR ");

  private final String prefix;

  ConsoleLogger (Class clazz) {
    StringBuffer value = new StringBuffer (clazz.getName ());
    value.append (" ");
    this.prefix = value.toString ();
  }

  public void trace (String message) {
    write (traceLevel, message);
  }

  public void debug (String message) {
    write (debugLevel, message);
  }

  public void info (String message){
    write (infoLevel, message);
  }

  public void warn (String message) {
    write (warnLevel, message);
  }

  public void error (String message) {
    write (errorLevel, message);
  }

  public void error (String message, Throwable ex) {
    // we want stack trace
    StringBuffer buf = new StringBuffer (message);
    buf.append ("\n");
    buf.append (stackTraceToString (ex));
    write (errorLevel, buf.toString ());
  }

  public boolean isEnabled () {
    return true;
  }

  private void  write (LogLevel level, String message) {
    String timestamp;
    synchronized (timestampFormat) {
      timestamp = timestampFormat.format (new Date ());
    }
    // For example, warn("low disk") on a logger made for app.Foo prints the timestamp, " - WARN
    // app.Foo low disk".
    StringBuffer buf = new StringBuffer (timestamp);
    buf.append (level.toString ());
    buf.append (this.prefix);
    buf.append (message);
    System.out.println (buf.toString ());
  }

  private static String  stackTraceToString (Throwable ex) {
    StringWriter writer = new StringWriter ();
    PrintWriter printer = new PrintWriter (writer);
    ex.printStackTrace (printer);
    return writer.toString ();
  }
}
