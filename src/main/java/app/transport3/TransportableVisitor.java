/*
 * Visitor with one overload per dispatching type: CardList, TransportEntry, PaymentList and Flag.
 */
package app.transport3;

public interface TransportableVisitor {

  void visit(CardList list);

  void visit(TransportEntry table);

  void visit(PaymentList map);

  void visit(Flag value);
}
