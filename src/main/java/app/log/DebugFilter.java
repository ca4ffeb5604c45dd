/*
 * Filter that accepts every level and originator, giving the same result as AcceptAllFilter.
 */
package app.log;

class DebugFilter implements LogFilter {

  public boolean isLoggable(LogLevel level, Object originator) {
    return true;
  }

}
