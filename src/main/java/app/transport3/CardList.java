/*
 * Transportable list that dispatches itself to the CardList overload of a visitor.
 */
package app.transport3;

public class CardList extends TransportableList {

  public void accept(TransportableVisitor visitor) {
    visitor.visit(this);
  }
}
