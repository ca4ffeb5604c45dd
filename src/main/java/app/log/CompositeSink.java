/*
 * Sends one log message to several sinks, in the order they were added. With no sinks added,
 * writes are dropped, and a sink that throws stops the ones after it.
 */
package app.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CompositeSink implements LogSink {
  private List sinks = new ArrayList();

  public CompositeSink() {
  }

  public void addSink(LogSink sink) {
    sinks.add(sink);
  }

  public void write(String message) {
    for (Iterator iterator = sinks.iterator(); iterator.hasNext();) {
      LogSink sink = (LogSink) iterator.next();
      sink.write(message);
    }
  }
}
