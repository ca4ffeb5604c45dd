/*
 * Incoming chat message type with mutable text, dispatched to visitors like any ChatMessage.
 */
package app.chat;

public interface IncomingChatMessage extends ChatMessage {

    String getText();

    void setText(final String text);
}
