/*
 * Factory that ignores the requested class and returns the single logger it was given.
 */
package app.log;

public class LoggerBinding implements logging4.LoggerFactory {
  private logging4.Logger2 logger;

  public LoggerBinding(logging4.Logger2 logger) {
    this.logger = logger;
  }

  public logging4.Logger2 getLogger(Class clazz) {
    return logger;
  }

}
