/*
 * Fixed set of five log levels, each carrying the label that toString returns.
 */
package app.log;

public class LogLevel {
  public static final LogLevel systemInfo = new LogLevel("SYSTEM_INFO");
  public static final LogLevel error = new LogLevel("ERROR");
  public static final LogLevel warning = new LogLevel("WARNING");
  public static final LogLevel info = new LogLevel("INFO");
  public static final LogLevel debug = new LogLevel("DEBUG");
  private final String label;

  /**
   * The private constructor limits instances to these five constants, so filters can compare
   * levels with ==.
   */
  private LogLevel(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
