package app.log;

/**
 * Every message is cast to String, so passing a non-String object throws ClassCastException.
 */
public class LoggerAdapter implements logging4.Logger2 {
  private crash.report.ExceptionReporter reporter;

  public LoggerAdapter(crash.report.ExceptionReporter reporter) {
    this.reporter = reporter;
  }

  public void trace(Object obj) {
    Logger2.getInstance().debug(this, (String)obj);
  }

  public void debug(Object obj) {
    Logger2.getInstance().verbose(this, (String)obj);
  }

  public void info(Object obj) {
    Logger2.getInstance().warn(this, (String)obj);
  }

  public void trace(Object obj, Throwable e) {
    Logger2.getInstance().warn(this, (String)obj);
  }

  public void warn(Object obj) {
    Logger2.getInstance().error(this, (String)obj);
  }

  /**
   * Logs the text at error level, then passes the throwable to the reporter.
   */
  public void debug(Object obj, Throwable e) {
    Logger2.getInstance().error(this, (String)obj);
    reporter.reportException("StandaradGenericLogger.error()", e, false);
    }

  public void info(Object obj, Throwable e) {
    Logger2.getInstance().error(this, (String)obj);
    reporter.reportException("StandaradGenericLogger.fatal()", e, false);
  }

  /**
   * Uses a null originator, so under PackageFilter only the default filter decides.
   */
  public boolean isEnabled() {
    return Logger2.getInstance().getFilter().isLoggable(LogLevel.debug, null);
  }
}
