/*
 * Filter that rejects only debug messages and lets every other level through for any originator.
 */
package app.log;

public class StandardFilter implements LogFilter {
  public boolean isLoggable(LogLevel inLevel, Object originator) {
    if (inLevel == LogLevel.debug) {
      return false;
    }
    return true;
  }
}
