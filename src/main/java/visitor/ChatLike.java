package visitor;

import app.transport3.MessageList;

/**
 * Interface for nodes holding a chat.
 */
public interface ChatLike extends Visitable {
	/**
	 * Returns the chat held by the node; ChatNode returns null until it is set.
	 */
	public MessageList getChat();
}
