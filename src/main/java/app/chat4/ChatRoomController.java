/*
 * Routes chat events to a current State object and keeps one ChatDialogModel per room id built
 * from chatTag. A connect event calls state.enter() and each input line calls state.apply(). The
 * state can replace itself through setState, since the controller passes itself to StartState as
 * the context. begin and write create or reuse a dialog and make it the displayed one, onOpenChat
 * only ensures it exists, and onCloseChat closes and forgets it. The controller listens to the
 * login controller between attach and detach and shows the chat panel only while logged in or
 * reconnecting.
 */
package app.chat4;

import app.chat2.ChatDialogModel;
import app.chat2.ChatDialogPresenter;
import app.chat2.ChatPanel;
import app.chat2.ReportTag;
import app.client2.GameModel;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.messages2.ChatMessageBuilder;
import app.tabs.buttons.BoundedListModel;
import app.ui2.SizeInfo;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import lingo.TranslationKey;
import states.Context;
import states.State;
import states.StartState;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one chat dialog model per key built by chatTag; State objects switch state through
 * setState.
 */
public class ChatRoomController extends ChatDialogPresenter implements LoginStateListener, Context, ChatEventListener {

    private ReportTag chatTag;
    private State state;
    /**
     * Maps room id strings to ChatDialogModel. The map is raw, so each lookup casts the value
     * back.
     */
    private Map openChats;
    /**
     * Message limit given to the BoundedListModel of each dialog that getOrCreateChat creates.
     */
    private int limit;
    private LoginController registry;
    private ConnectionFactory connection;
    private MessageProvider strings;

    /**
     * Конструктор чата
     * @param size - розмір чата
     * @param connection - з'єднання з чатом
     * @param config - загальна конфігурація
     * @param registry - контролер входу, в якому реєструються слухачі
     * @param model - модель гри
     * @param builder - контекст додатку
     * @param limit - ліміт повідомлень
     * @param chatTag - тег чата
     */
    public ChatRoomController(SizeInfo size, ConnectionFactory connection, ConfigDefinitions config,
                              LoginController registry, GameModel model, ComponentBuilder builder, int limit,
                              ReportTag chatTag) {
        super(size, connection, config, model, builder, limit);
        this.limit = limit;
        this.strings = builder.getResources();
        this.connection = connection;
        this.registry = registry;
        this.chatTag = chatTag;

        // The first state holds this controller as its context, and setState is the way a state
        // swaps in the next one.
        this.state = new StartState(this);
        // Keys are chatTag strings, values ChatDialogModel.
        openChats = new HashMap();
    }

    @Override
    public void attach() {
        super.attach();
        // The listener is added after super.attach, and detach removes it after super.detach, so
        // login changes reach the panel only while attached.
        registry.addListener(this);
    }

    @Override
    public void detach() {
        super.detach();
        registry.removeListener(this);
    }

    public void onConnect() {
        state.enter();
    }

    public void onInput(String line) {
        state.apply(line);
    }

    public void begin() {
        // The room id comes from toLoString with no argument from the caller, and the resulting
        // dialog becomes the displayed descriptor.
        setDescriptor(getOrCreateChat(chatTag.toLoString()));
    }

    public void onOpenChat(String userName) {
        // Creates the dialog if needed without displaying it. A second call for a login that is
        // already open reuses the stored dialog.
        getOrCreateChat(chatTag.toTlString(userName));
    }

    public void write(String line) {
        // The whole input line is passed to toTlString as the user name, so a line naming an
        // already open chat only switches the display to that dialog.
        setDescriptor(getOrCreateChat(chatTag.toTlString(line)));
    }

    public void onCloseChat(String userName) {
        // Closing an id that is not open does nothing, because remove returns null and closeChat
        // is skipped.
        removeChat(chatTag.toTlString(userName));
    }

    public void setState(State state) {
        this.state = state;
    }

    public void onLoginStateChanged(LoginState state) {
        // RECONNECTING falls through to LOGGED_IN so the panel stays visible during a reconnect,
        // and every other state hides it. getWindow must return a ChatPanel for either cast to
        // succeed.
        switch (state) {
            case RECONNECTING:
            case LOGGED_IN:
                ((ChatPanel) getWindow()).setVisible(true);
                break;
            default:
                ((ChatPanel) getWindow()).setVisible(false);
                break;
        }
    }

    private ChatDialogModel getOrCreateChat(String chatRoomId) {
        // A dialog is created, opened on its id and stored only on the first request for that id.
        // Later calls return the stored dialog without opening it again.
        if (!openChats.containsKey(chatRoomId)) {
            // Each dialog gets its own bounded list and a message builder named with the
            // translated system nickname.
            ChatDialogModel chat = new ChatDialogModel(connection, strings, new BoundedListModel(limit),
                    new ChatMessageBuilder(translate(TranslationKey.CHAT_SYSTEM_NICKNAME).format()));
            chat.openChat(chatRoomId);
            openChats.put(chatRoomId, chat);
        }
        return (ChatDialogModel) openChats.get(chatRoomId);
    }

    private void removeChat(String chatRoomId) {
        ChatDialogModel dialog = (ChatDialogModel) openChats.remove(chatRoomId);
        if (dialog != null) {
            dialog.closeChat();
        }
    }
}
