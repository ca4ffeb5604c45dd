/*
 * Logger factory that ignores the requested class and returns the logger held in its static field.
 */
package app.log;

public class SinkBinding implements logging.facade.LoggerFactory {
  private static logging.facade.Logger2 sink;

  public SinkBinding(logging.facade.Logger2 link) {
    this.sink = link;
  }

  public logging.facade.Logger2 createLogger(Class clazz) {
    return sink;
  }

}
