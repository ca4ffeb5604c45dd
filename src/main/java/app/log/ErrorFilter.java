/*
 * Filter that passes only error and systemInfo messages and rejects warning, info and debug.
 */
package app.log;

class ErrorFilter implements LogFilter {
  public boolean isLoggable(LogLevel logLevel, Object originator) {
    if (logLevel == LogLevel.error || logLevel == LogLevel.systemInfo) {
      return true;
    } else {
      return false;
    }
  }
}
