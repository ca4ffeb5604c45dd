/*
 * Routes calls from two logger interfaces to the Logger2 singleton with itself as originator. A
 * message containing the marker pattern is replaced by a fixed placeholder first. Only
 * warn(String) and the String error methods use the warning and error levels; every other method
 * logs at debug. The forms that take a throwable append its toString, and the error ones also pass
 * the throwable to the exception reporter.
 */
package app.log;

import java.util.regex.Pattern;

public class RedactingLogger implements logging.facade.Logger2, logging3.Logger2 {
  private static Pattern redactPattern = Pattern.compile("HW_ID=V1-");
  private crash.report.ExceptionReporter delegate;

  public RedactingLogger(crash.report.ExceptionReporter delegate) {
    this.delegate = delegate;
  }

  private void logRedacted(Object o) {
    String redacted = redact(o);
    Logger2.getInstance().debug(this, redacted);
  }

  /**
   * The whole message is replaced, not just the match. o must be non-null because toString is
   * called on it, and the String overloads pass through String.valueOf first.
   */
  static String redact(Object o) {
    String s = o.toString();
    return redactPattern.matcher(s).find() ? "[HW_ID replaced]" : s;
  }

  private void logRedactedWithThrowable(Object o, Throwable throwable) {
    Logger2.getInstance().debug(this, redact(o) + " " + throwable);
  }

  public void debug(Object o) {
    logRedacted(o);
  }

  public void debug(Object o, Throwable throwable) {
    logRedactedWithThrowable(o, throwable);
  }

  public void info(Object o) {
    logRedacted(o);
  }

  public void info(Object o, Throwable throwable) {
    logRedactedWithThrowable(o, throwable);
  }

  public void error(Object o) {
    logRedacted(o);
  }

  public void error(Object o, Throwable throwable) {
    logRedactedWithThrowable(o, throwable);
    delegate.reportException(redact(o), throwable, false);
  }

  /**
   * This returns true whatever the Logger2 filter says, and that filter still decides what is
   * written.
   */
  public boolean isDebugEnabled() {
    return true;
  }

  public void debug(String message) {
    Logger2.getInstance().debug(this, redact(String.valueOf(message)));
  }

  public void info(String message) {
    Logger2.getInstance().debug(this, redact(String.valueOf(message)));
  }

  public void warn(String message) {
    Logger2.getInstance().warn(this, redact(String.valueOf(message)));
  }

  public void error(String message, Throwable throwable) {
    Logger2.getInstance().error(this, redact(String.valueOf(message)) + " " + throwable);
    // Unlike the Object form, this passes true as the reporter's last argument and hands on null
    // when the message is null.
    delegate.reportException(message == null ? null : redact(message), throwable, true);
  }

  public void error(String message) {
    Logger2.getInstance().error(this, redact(String.valueOf(message)));
  }
}
