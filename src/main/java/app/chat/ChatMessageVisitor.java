/*
 * Visitor callback that ChatMessage.accept calls; it has one incoming-message overload.
 */
package app.chat;

public interface ChatMessageVisitor {
    void visit(final IncomingChatMessage message);
}
