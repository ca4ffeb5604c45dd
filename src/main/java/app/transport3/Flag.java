/*
 * Two-valued transportable flag; the private constructor limits it to the ZERO and ONE constants,
 * so they can be compared by identity.
 */
package app.transport3;

public final class Flag implements Transportable {

  private int value;



  private Flag(int value) {
    this.value = value;
  }


  public static final Flag ZERO = new Flag(0);
  public static final Flag ONE = new Flag(1);

  public int getValue() {
    return value;
  }


  public void accept(TransportableVisitor visitor) {
    visitor.visit(this);
  }
}
