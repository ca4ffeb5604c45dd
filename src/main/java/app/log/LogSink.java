/*
 * Destination for a formatted log line; Logger2 hands each accepted line to its one sink.
 */
package app.log;

public interface LogSink {
  void write(String logMessage);
}
