/*
 * Plain TransportableList subtype; unlike CardList and PaymentList, it defines no accept method.
 */
package app.transport3;

  public class MessageList extends TransportableList {
}
