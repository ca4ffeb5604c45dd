/*
 * Message listener type that is a chat message visitor with nothing added.
 */
package messaging;

import chat2.ChatMessageVisitor;

public interface MessageListener extends ChatMessageVisitor {
}
