/*
 * Outgoing message that names one recipient and carries its text.
 */
package chat2;

public interface OutgoingChatMessage extends OutgoingMessage {
  public String getRecipient();
  public String getText();
}
