/*
 * Returns a new ConsoleLogger, named after the given class, on each call.
 */
package logging;

import app.logging.LoggerFactory;
import app.logging.Logger2;

public final class ConsoleLoggerFactory implements LoggerFactory {

  public Logger2 createLogger(Class forClass) {
    return new ConsoleLogger(forClass);
  }

}
