/*
 * Transportable list that dispatches itself to the PaymentList overload of a visitor.
 */
package app.transport3;

public class PaymentList extends  TransportableList {

  public void accept(TransportableVisitor visitor) {
    visitor.visit(this);
  }
}
