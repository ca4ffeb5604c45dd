/*
 * Visitable node that holds a MessageList chat. accept dispatches to visitChat, and the chat stays
 * null until setChat is called.
 */
package visitor;

import app.client5.ChannelObserver;
import app.transport3.MessageList;

/**
 * Node holding chat content in form of MessageList.
 */
public class ChatNode implements ChatLike {
	private ChannelObserver context;
	private MessageList chat;
	
	public ChatNode(ChannelObserver context) {
		super();
		this.context = context;
	}

	public void accept(NodeVisitor visitor) {
		visitor.visitChat(this);
	}

	public MessageList getChat() {
		return chat;
	}

	public void setChat(MessageList chat) {
		this.chat = chat;
	}
}
