/*
 * Log filter that accepts every message, whatever its level or originator.
 */
package app.log;

public class AcceptAllFilter implements LogFilter {
  public boolean isLoggable(LogLevel level, Object o) {
    return true;
  }
}
