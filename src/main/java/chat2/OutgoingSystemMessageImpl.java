/*
 * Mutable text-only message built with a sender. accept routes it to the visitor's system-message
 * overload.
 */
package chat2;

import app.chat3.ChatClientListener;

public class OutgoingSystemMessageImpl implements OutgoingSystemMessage {
  private ChatClientListener sender;
  private String text;

  public OutgoingSystemMessageImpl(ChatClientListener sender) {
    this.sender = sender;
  }

  public void accept(ChatMessageVisitor visitor) {
    visitor.visit(this);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * Unset text prints quoted as null, giving OutgoingSystemMessageImpl("null").
   */
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append("OutgoingSystemMessageImpl");
    buf.append("(");
    buf.append("\"").append(text).append("\"");
    buf.append(")");
    return buf.toString();
  }
}
