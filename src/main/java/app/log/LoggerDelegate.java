/*
 * Forwards each util.log logger call to the given Logger2 instance.
 */
package app.log;

public class LoggerDelegate implements util.log.Logger2 {

  private Logger2 logger;

  public LoggerDelegate(Logger2 logger) {
    // This check runs only when assertions are enabled.
    assert logger != null;
    this.logger = logger;
  }

  public void logDebug(Object source, String message) {
    logger.debug(source, message);
  }

  public void logInfo(Object source, String message) {
    // verbose logs at debug level, so info messages pass only filters that accept debug.
    logger.verbose(source, message);
  }

  public void logWarning(Object source, String message) {
    logger.warn(source, message);
  }

  public void logError(Object source, String message) {
    logger.error(source, message);
  }

  public void logException(Throwable e) {
    logger.exception(e);
  }

}
