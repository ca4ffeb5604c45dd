/*
 * Callback for double dispatch, with one visit overload for each outgoing message kind.
 */
package chat2;

public interface ChatMessageVisitor {
  public void visit(OutgoingSystemMessage msg);
  public void visit(OutgoingChatMessage msg);
}
