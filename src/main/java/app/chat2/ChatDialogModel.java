/*
 * Keeps the state of one chat room session for the chat view. openChat creates a session from the
 * connection factory and registers this model on it, and the session's calls back into close, fail
 * and connect set the joined flag and append lines to the history list. Each change is reported to
 * a single StateListener, which is a NoOpChatListener until setViewListener replaces it.
 * sendMessage passes text to the open session and turns a spam block into a system line in the
 * same history, while closeChat and closeIfOpen unregister the model and drop the session.
 */
package app.chat2;

import app.base.BaseController;
import app.base.StateListener;
import app.chat.spam.SpamBlockedException;
import app.connection.ClientException;
import app.connection.Connection;
import app.connection.ConnectionFactory;
import app.connection.ConnectionFailure;
import app.connection.ConnectionInfo;
import app.connection.SessionListener;
import app.messages2.ChatMessageBuilder;
import app.tabs.buttons.ElementListModel;
import chat.ChatRoomId;
import chat.MessageFactory;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * Model of a chat session opened through a {@link ConnectionFactory}
 * (see {@link #sendMessage(String)}); it keeps the message history
 * and the joined state shown by the view.
 *
 */
public class ChatDialogModel extends BaseController implements Connection {

	private final ConnectionFactory connectionFactory;
	private MessageFactory formatter;

	private boolean joined = false;
	private StateListener viewListener;
	private SessionListener activeChat;

	private ElementListModel historyView;
	private ChatMessageBuilder styleLookup;

	public ChatDialogModel(ConnectionFactory connectionFactory, MessageProvider messages, ElementListModel listModel, ChatMessageBuilder styleLookup) {
		super(messages);
		this.connectionFactory = connectionFactory;
		this.historyView = listModel;
		this.styleLookup = styleLookup;
		this.formatter = new MessageFactory();
		// The listener starts as a no-op because close, fail and connect call it without a null
		// check, so callbacks that arrive before setViewListener still work.
		this.initViewListener();
	}

	/**
	 * Sets state to "joined", notifies the view listener
	 * and clears the history.
	 */
	public void close() {
		this.joined = true;
		this.viewListener.onStart();
		this.historyView.clear2();
	}

	/**
	 * Sets state to "not joined"
	 *
	 * @param reason
	 */
	public void fail(ConnectionFailure reason) {
		this.joined = false;
		this.viewListener.onStop();
	}

	public void connect(ConnectionInfo message) {
		// Each received line is appended to the history, and onReset lets the view react to it,
		// for example by scrolling to the newest line.
		historyView.addElement(styleLookup.build(message));
		this.viewListener.onReset();
	}

	public boolean isOpen() {
		return this.activeChat != null;
	}

	public void openChat(String chatRoomId) {
		assert this.activeChat == null;
		assert chatRoomId != null;
		// The model registers itself on the new session, so that room's callbacks reach close,
		// fail and connect.
		this.activeChat = this.connectionFactory.createSession(new ChatRoomId(chatRoomId));
		this.activeChat.onConnected(this);
	}

	public void closeChat() {
		assert this.activeChat != null;
		this.activeChat.onDisconnected(this);
		// joined is cleared without notifying the view listener.
		this.joined = false;
		this.activeChat = null;
	}

	public void sendMessage(String body) {
		try {
			// activeChat is null until openChat has run, so callers must open a chat before
			// sending.
			this.activeChat.onMessage(body);
		} catch (SpamBlockedException e) {
			this.sendSpamWarning(e.getDeficit());
		} catch (ClientException e) {
			assert false;
		}
	}

	public String describe() {
		if (this.activeChat != null) {
			return this.activeChat.toString();
		}
		return "";
	}

	public boolean isJoined() {
		return this.joined;
	}

	public void setViewListener(StateListener listener) {
		this.viewListener = listener;
	}

	public void initViewListener() {
		viewListener = new NoOpChatListener();
	}

	public void closeIfOpen() {
		if (activeChat != null) {
			closeChat();
		}
	}

	ElementListModel getHistoryView() {
		return this.historyView;
	}

	private void sendSpamWarning(long millis) {
		// The translation is copied before addParam, so each warning carries only its own
		// parameter.
		Message message = translate(TranslationKey.CHAT_NO_SPAM_MESSAGE).copy();
		// Rounds milliseconds up to whole seconds: 2500 gives 2 + 1 = 3, 2000 gives exactly 2, and
		// 0 gives 0.
		long timeout = (millis / 1000) + ((millis % 1000) > 0 ? 1 : 0);
		message.addParam(Long.toString(timeout));
		String systemError = message.format();
		ConnectionInfo fullMessage = formatter.createSystemMessage(systemError);
		// The warning goes through connect, so it lands in the history like a received line and
		// triggers onReset.
		this.connect(fullMessage);
	}
}
