/*
 * Immutable label whose toString returns exactly the text given at construction.
 */
package app.log3;

class LogLevel {

  private final String label;

  LogLevel (String label) {
    this.label = label;
  }

  public String toString () {
    return this.label;
  }
}
