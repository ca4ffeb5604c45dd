/*
 * Maps the logging4 logger calls onto the Logger2 singleton, passing itself as originator so that
 * the output and package filtering use this class's name. Trace and debug log at debug level,
 * while info and the trace form with a throwable log at warning. Warn and the debug and info forms
 * with a throwable log at error, and those last two also send the throwable to the exception
 * reporter.
 */
package app.log;

/**
 * Every message is converted to its String form before being logged.
 */
public class LoggerAdapter implements logging4.Logger2 {
  private crash.report.ExceptionReporter reporter;

  public LoggerAdapter(crash.report.ExceptionReporter reporter) {
    this.reporter = reporter;
  }

  public void trace(Object message) {
    // A null message stays null, and Logger2 then prints it as the text "null".
    Logger2.getInstance().debug(this, java.util.Objects.toString(message, null));
  }

  public void debug(Object message) {
    Logger2.getInstance().verbose(this, java.util.Objects.toString(message, null));
  }

  public void info(Object message) {
    Logger2.getInstance().warn(this, java.util.Objects.toString(message, null));
  }

  public void trace(Object message, Throwable e) {
    Logger2.getInstance().warn(this, java.util.Objects.toString(message, null));
  }

  public void warn(Object message) {
    Logger2.getInstance().error(this, java.util.Objects.toString(message, null));
  }

  public void debug(Object message, Throwable e) {
    Logger2.getInstance().error(this, java.util.Objects.toString(message, null));
    reporter.reportException("StandaradGenericLogger.error()", e, false);
    }

  public void info(Object message, Throwable e) {
    Logger2.getInstance().error(this, java.util.Objects.toString(message, null));
    reporter.reportException("StandaradGenericLogger.fatal()", e, false);
  }

  /**
   * A null originator makes a PackageFilter fall back to its default filter.
   */
  public boolean isEnabled() {
    return Logger2.getInstance().getFilter().isLoggable(LogLevel.debug, null);
  }
}
