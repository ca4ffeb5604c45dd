/*
 * Holds a fixed label that toString returns as the level text.
 */
package logging;

final class LogLevel {
  private final String label;

  LogLevel(String label) {
    this.label = label;
  }

  public String toString() {
    return label;
  }
}
