/*
 * Central logger, normally reached as a lazily created singleton, that formats messages and passes
 * them through one filter to one sink. Each level method builds the text, usually with the
 * originator's class name in front, and log() asks the filter about that level and originator. If
 * the filter accepts, log() puts a padded timestamp and thread name in front of the text and
 * writes it. Until configure() runs, the filter rejects everything.
 */
package app.log;

import common.ExceptionStackTrace;
import time.Clock;
import time.TimeFormatterImpl;
import time.Timestamp;

public class Logger2 {
  private static Logger2 instance = null;
  private LogFilter filter;
  private LogSink sink;

  /**
   * This is true only while timestamp() runs. A log call on this instance made meanwhile gets no
   * header, so logging from the clock or formatter cannot recurse into timestamp().
   */
  private boolean suppressHeader;
  private Clock clock = new Clock();

  public Logger2() {
    reset();
  }

  public void setClock(Clock clock) {
    this.clock = clock;
  }

  /**
   * Restores header output and the reject-all filter, but leaves the clock unchanged.
   */
  public void reset() {
    this.suppressHeader = false;
    setFilter(new NoLogFilter());
    setSink(new ConsoleSink());
  }

  public static Logger2 getInstance() {
    if (instance == null) {
      instance = new Logger2();
    }
    return instance;
  }

  /**
   * Asks the singleton's current filter directly, so the answer matches what log() would decide
   * for a debug message from this originator.
   */
  public static boolean isDebugEnabled(Object originator) {
    return getInstance().getFilter().isLoggable(LogLevel.debug, originator);
  }

  public static boolean isWarningEnabled(Object originator) {
    return getInstance().getFilter().isLoggable(LogLevel.warning, originator);
  }

  public void debug(Object originator, String message) {
    log(LogLevel.debug, describe(originator, message), originator);
  }

  public void verbose(Object originator, String message) {
    debug(originator, message);
  }

  public void warn(Object originator, String message) {
    log(LogLevel.warning, describe(originator, "WARNING - " + message), originator);
  }

  /**
   * No originator is passed, so the text has no class prefix and a PackageFilter uses its default
   * filter.
   */
  public void warn(String message) {
    log(LogLevel.warning, "WARNING - " + message, null);
  }

  public void error(Object originator, String message) {
    log(LogLevel.error, describe(originator, "ERROR - " + message), originator);
  }

  public void error(String message) {
    log(LogLevel.error, "ERROR - " + message, null);
  }

  public void exception(Throwable e) {
    log(LogLevel.error, "EXCEPTION - " + new ExceptionStackTrace(e), null);
  }

  public void systemInfo(Object originator, String message) {
    log(LogLevel.systemInfo, describe(originator, "SYSTEM INFO - " + message), originator);
  }

  private String threadName() {
    return Thread.currentThread().toString();
  }

  private String timestamp() {
    suppressHeader = true;
    Timestamp ts = clock.now();
    TimeFormatterImpl formatter = new TimeFormatterImpl();
    String formatted = formatter.formatClock(ts);
    suppressHeader = false;
    return formatted;
  }

  /**
   * Example: pad("abc", 5) gives "abc  ". A longer string is cut to its first length characters,
   * which keeps the header columns at 15 and 25.
   */
  private String pad(String padMe, int length) {
    if (padMe.length() > length) {
      return padMe.substring(0, length);
    }

    StringBuilder buffer = new StringBuilder(padMe);
    int spaceLength = length - padMe.length();
    for (int i = 0; i < spaceLength; i++) {
      buffer.append(' ');
    }
    return buffer.toString();
  }

  /**
   * Calls from different threads run one at a time. A nested call made from timestamp() on the
   * same thread re-enters the lock.
   */
  private synchronized void log(LogLevel inLevel, String inMessage, Object originator) {
    if (filter.isLoggable(inLevel, originator)) {
      StringBuilder buffer = new StringBuilder();
      if (!suppressHeader) {
        buffer.append(pad(timestamp(), 15));
        buffer.append("   ");
        buffer.append(pad(threadName(), 25));
        buffer.append("   ");
      }
      buffer.append(inMessage);
      sink.write(buffer.toString());
    }
  }

  public void configure(LogFilter filter, LogSink sink) {
    setFilter(filter);
    setSink(sink);
  }

  void setFilter(LogFilter filter) {
    this.filter = filter;
  }

  LogFilter getFilter() {
    return filter;
  }

  void setSink(LogSink sink) {
    this.sink = sink;
  }

  /**
   * Example: an originator of class app.Foo with message "x" gives "app.Foo - x"; a null
   * originator gives " - x".
   */
  private String describe(Object originator, String message) {
    String address = "";
    if (originator != null) {
      address = originator.getClass().getName();
    }
    return address + " - " + message;
  }
}
