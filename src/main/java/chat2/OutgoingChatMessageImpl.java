/*
 * Mutable chat message. It is constructed with a sender, and then its recipient and text are set.
 * accept routes it to the visitor's chat-message overload.
 */
package chat2;

import app.chat3.ChatClientListener;

public class OutgoingChatMessageImpl implements OutgoingChatMessage {
  private ChatClientListener sender;
  private String recipient;
  private String text;

  public OutgoingChatMessageImpl(ChatClientListener sender) {
    this.sender = sender;
  }

  public void accept(ChatMessageVisitor visitor) {
    // The static type of this selects the visit(OutgoingChatMessage) overload.
    visitor.visit(this);
  }

  public String getRecipient() {
    return recipient;
  }

  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * Both fields are quoted, and an unset one prints as null. For example, recipient bob with no
   * text gives OutgoingChatMessageImpl("bob", "null").
   */
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append("OutgoingChatMessageImpl");
    buf.append("(");
    buf.append("\"").append(recipient).append("\"");
    buf.append(", ");
    buf.append("\"").append(text).append("\"");
    buf.append(")");
    return buf.toString();
  }
}
