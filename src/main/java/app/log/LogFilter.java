/*
 * Decides whether a message at a given level from a given originator, which may be null, is
 * written.
 */
package app.log;

public interface LogFilter {
  boolean isLoggable(LogLevel inLevel, Object originator);
}
