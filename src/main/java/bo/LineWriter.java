/*
 * Supplies the system line separator and helpers that end hand-history lines with it, so all
 * writers share one line ending.
 */
package bo;

public class LineWriter {

  /** Alias for newline. */
  public static final String newline = System.getProperty("line.separator");

  /** Convenience. */
  static void appendNewline(StringBuffer buffer) {
    buffer.append(newline);
  }

  static void appendLine(StringBuffer buffer2, String text) {
    buffer2.append(text);
    appendNewline(buffer2);
  }
}
