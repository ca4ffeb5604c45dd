/*
 * Pairs an IntValue with a name string; both are set once at construction and are only read
 * afterwards.
 */
package protocol2;

public final class NamedValue implements app.transport3.Transportable {
  private IntValue value;
  private String name;

  public NamedValue( IntValue value, String name ) {
    this.value = value;
    this.name = name;
  }

  public IntValue getValue() {
    return value;
  }

  public String getName() {
    return name;
  }
}
