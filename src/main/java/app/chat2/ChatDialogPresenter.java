/*
 * Connects a ChatPanel to a ChatDialogModel. The constructor builds the model with a bounded
 * history, points the panel at that history and stores the model as the component's state
 * provider, and later methods reach it by casting getStateProvider. Sent text flows from the
 * panel's ACTION_SEND_CHAT through submitChat into the model. When this presenter is the model's
 * listener (set by setDescriptor or a subclass), onStart and onStop come back through refreshView,
 * which shows and enables the input only while isActive. Star player announcements become chat
 * lines once attach has registered the listener.
 */
package app.chat2;

import app.base.ActionHandler;
import app.base.Activatable;
import app.base.BaseComponent;
import app.base.StateListener;
import app.client2.GameModel;
import app.client2.StarPlayerRepository;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.events5.LobbyEvent;
import app.events5.LobbyEventListener;
import app.events5.LobbyEventType;
import app.log.Logger2;
import app.messages2.ChatMessageBuilder;
import app.tabs.buttons.BoundedListModel;
import app.ui2.SizeInfo;
import chat.MessageFactory;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.TranslationKey;

/**
 * Presenter of a {@link ChatPanel} backed by a {@link ChatDialogModel}.
 */
public class ChatDialogPresenter extends BaseComponent implements ActionHandler, StateListener, LobbyEventListener {

	private StarPlayerRepository starPlayers;
	private MessageFactory formatter;

	public ChatDialogPresenter(SizeInfo sizeInfo, ConnectionFactory connectionFactory, ConfigDefinitions config, GameModel context, ComponentBuilder builder, int historyLimit) {
		super(false, BaseComponent.LAYER_TOOLTIP, builder.getResources());
		this.starPlayers = context.getStarPlayers();
		this.formatter = new MessageFactory();

		// historyLimit bounds the list model behind the panel, and the system nickname is
		// translated once here for the message builder.
		ChatDialogModel stateProvider = new ChatDialogModel
				(connectionFactory, builder.getResources(), new BoundedListModel(historyLimit),
					new ChatMessageBuilder(translate(TranslationKey.CHAT_SYSTEM_NICKNAME).format()));

		ChatPanel chatPanel = new ChatPanel(this, builder);
		chatPanel.buildLayout(sizeInfo, config, context);
		chatPanel.setMessageModel(stateProvider.getHistoryView());
		chatPanel.setPlaceholder(translate(TranslationKey.CHAT_ACTIVATED_MESSAGE).format());

		// Every later cast of getStateProvider to ChatDialogModel depends on the state being a
		// ChatDialogModel.
		this.setState((Activatable) stateProvider);

		this.setWindow(chatPanel);
	}

	public void resetState() {
		this.attach();
	}

	// Closes the chat session to release its resources
	public void dispose() {
		Logger2.getInstance().debug(this, "Disposing ChatDialogPresenter");
		this.detach();
		ChatDialogModel stateProvider = (ChatDialogModel) getStateProvider();
		// closeIfOpen also works for a presenter whose chat was never opened.
		stateProvider.closeIfOpen();
	}

	public void attach() {
		this.starPlayers.addListener(this);
	}

	public void detach() {
		this.starPlayers.removeListener(this);
	}

	// Input Handling
	public void onAction(String command) {
		if ("ACTION_SEND_CHAT".equals(command)) {
			this.submitChat();
		}
	}

	private void submitChat() {
		ChatDialogModel stateProvider = (ChatDialogModel) getStateProvider();
		// Whitespace-only input returns before clearInput, so the field keeps its text.
		if (this.isInputBlank()) {
			return;
		}
		ChatPanel chatPanel = (ChatPanel) this.getWindow();
		String chat = chatPanel.getInput();
		chatPanel.clearInput();
		if (this.isNonBlank(chat)) {
			stateProvider.sendMessage(chat);
		}
	}

	private boolean isInputBlank() {
		String input = ((ChatPanel)this.getWindow()).getInput().trim();
		return input.equals("");
	}

	public void onEvent(LobbyEvent event) {
		// Only PLAYER_ANNOUNCED events become chat lines, and the username both fills the
		// translated text and names the sender of the line.
		if (event.getType().equals(LobbyEventType.PLAYER_ANNOUNCED)) {
			String username = event.getMessage();
			Message message = translate(TranslationKey.CHAT_STARPLAYER_LOGGED_IN_MESSAGE).copy();
			message.addParam(username);
			((ChatDialogModel) this.getStateProvider()).connect(this.formatter.createMessage(username, message.format()));
		}
	}

	/**
	 * Both joined state changes recompute input visibility from the model.
	 */
	public void onStart() {
		this.refreshView();
	}

	public void onStop() {
		this.refreshView();
	}

	public String toString() {
		return String.format("ChatDialogPresenter[descriptor: %s]", ((ChatDialogModel) this.getStateProvider()).describe());
	}

	boolean isActive() {
		return ((ChatDialogModel) this.getStateProvider()).isJoined();
	}

	void refreshView() {
		// isActive can be overridden, as the game subclass adds seat conditions, and one value
		// drives both visibility and enabled state so they never disagree.
		boolean active = this.isActive();
		ChatPanel chatPanel = (ChatPanel) this.getWindow();
		chatPanel.setInputVisible(active);
		chatPanel.setInputEnabled(active);
		chatPanel.revalidate();
		chatPanel.repaint();
	}


	/**
	 * Runs after each line the model adds, and scrolls only when the view was already showing the
	 * previous last line.
	 */
	public void onReset() {
		((ChatPanel)getWindow()).scrollToBottomIfAtEnd();
	}


	public void setDescriptor(ChatDialogModel session) {
		ChatDialogModel stateProvider = (ChatDialogModel) getStateProvider();
		// The current model gets a no-op listener so it stops driving this view, and then the new
		// session takes over the panel's history and scroll position.
		stateProvider.initViewListener();
		session.setViewListener(this);
		this.setState((Activatable)session);
		this.refreshView();
		((ChatPanel)getWindow()).setMessageModel(session.getHistoryView());
		((ChatPanel)getWindow()).scrollToBottom();
	}

	boolean isNonBlank(String chat) {
		if (chat == null) {
			return false;
		}
		// For example, "  " trims to length 0 and gives false.
		return chat.trim().length() > 0;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Re-applies the model's state to the input after the component's enabled flag changes.
		this.refreshView();
	}
}
