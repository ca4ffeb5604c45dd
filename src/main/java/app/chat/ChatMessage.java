/*
 * Visitor-style message type: accept hands the message to a visitor.
 */
package app.chat;

public interface ChatMessage {
    void accept(ChatMessageVisitor visitor);
}
