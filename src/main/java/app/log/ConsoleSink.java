/*
 * Writes each log message as one line to the stream that was System.out when the sink was built,
 * so later System.setOut calls do not move it.
 */
package app.log;

import java.io.PrintStream;

public class ConsoleSink implements LogSink {

  private PrintStream out;

  public ConsoleSink() {
    setOut(System.out);
  }

  void setOut(PrintStream newOut) {
    out = newOut;
  }

  public void write(String message) {
    out.println(message);
  }
}
