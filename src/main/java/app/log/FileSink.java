/*
 * Writes log lines to a file that is created or truncated when the sink is built, and can expose
 * that same file as a PrintStream. If opening fails, the stack trace is printed, the writer stays
 * null and isOpen reports false.
 */
package app.log;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;

class FileSink implements LogSink {
  private BufferedWriter writer;
  private FileOutputStream stream;

  // knownIssue - no way to close the file.
  FileSink(String loggingFilePath) {
    try {
      stream = new FileOutputStream(loggingFilePath);
      setWriter(new BufferedWriter(new OutputStreamWriter(stream)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setWriter(BufferedWriter writer) {
    this.writer = writer;
  }

  public void write(String message) {
    try {
      writer.write(message);
      writer.newLine();
      // Flushing after each line puts every message in the file at once instead of leaving it in
      // the buffer.
      writer.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  boolean isOpen() {
    return writer != null;
  }

  /**
   * Each call wraps the same file stream, so its output ends up in the same file as write().
   */
  public PrintStream createPrintStream() {
    return new PrintStream(stream);
  }
}
