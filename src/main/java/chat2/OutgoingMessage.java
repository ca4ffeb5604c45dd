/*
 * Root of outgoing messages; accept hands the message to a visitor.
 */
package chat2;

public interface OutgoingMessage {
  public void accept(ChatMessageVisitor visitor);
}
