/*
 * Outgoing message that carries only text and has no recipient.
 */
package chat2;

public interface OutgoingSystemMessage extends OutgoingMessage {
  public String getText();
}
