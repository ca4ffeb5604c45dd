/*
 * Holds one int value, fixed at construction; Payload uses it as its kind.
 */
package protocol2;

public final class Index implements app.transport3.Transportable {
  private int value;

  public Index( int value ) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
