/*
 * LoggerProvider that hands back a new ConsoleLogger for the requested class on every call.
 */
package app.log3;

import app.logging2.Logger2;
import app.logging2.LoggerProvider;

public class ConsoleLoggerFactory implements LoggerProvider {

  public Logger2 createLogger (Class clazz) {
    return new ConsoleLogger (clazz);
  }
}
