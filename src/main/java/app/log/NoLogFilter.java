/*
 * Filter that rejects every message; Logger2.reset installs it, so logging stays off until it is
 * configured.
 */
package app.log;

public class NoLogFilter implements LogFilter {
  public boolean isLoggable(LogLevel level, Object originator) {
    return false;
  }

}
