package app.log;

public class LoggerBinding implements genericlog.GenericLoggerFactory {
  private genericlog.GenericLogger logger;

  public LoggerBinding(genericlog.GenericLogger logger) {
    this.logger = logger;
  }

  /**
   * The class argument is ignored, so every class gets the same logger.
   */
  public genericlog.GenericLogger getLogger(Class clazz) {
    return logger;
  }

}
