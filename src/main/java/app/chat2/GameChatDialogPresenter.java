package app.chat2;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.ui2.SizeInfo;
import definitions.ConfigDefinitions;
import util.time.NoOpTask;
import util.time.Scheduler;
import util.time.Task;

/**
 * Chat presenter for the chat panel of a game table.
 * <p>
 * It follows the seat events of the table and the player's
 * elimination to decide whether the chat input is shown.
 * <p>
 * The View object for this controller is a {@link ChatPanel}
 *
 */
public class GameChatDialogPresenter extends ChatDialogPresenter implements SeatEventListener {
    TableContext game;
    private SessionWatcher tableListener;
    Scheduler scheduler;
    /**
     * Starts as a no-op task so that dispose can run it when no timeout was scheduled.
     */
    Task timeoutHandle = new NoOpTask();
    private ChatState eliminationState = ChatState.DEFAULT;
    String playerId;

    public GameChatDialogPresenter(SizeInfo sizeInfo, ConnectionFactory connectionFactory,
                                   TableContext game, ConfigDefinitions resources, GameModel global, ComponentBuilder builder,
                                   int messageLimit, Scheduler scheduler) {
        super(sizeInfo, connectionFactory, resources, global, builder, messageLimit);
        this.scheduler = scheduler;
        // SessionWatcher compares incoming ids against this value.
        this.playerId = global.getClientUserInfo().getNickName();
        assert game != null;
        this.game = game;
        ChatDialogModel stateProvider = (ChatDialogModel) getStateProvider();
        // This presenter receives the model's start, stop and reset callbacks.
        stateProvider.setViewListener(this);
    }

    public void resetState() {
        super.resetState();
        ChatPanel chatPanel = (ChatPanel) this.getWindow();
        chatPanel.setVisible(true);
    }

    /**
     * Listens to every seat and to the table. Each call creates a new SessionWatcher, and detach
     * removes only the latest one.
     */
    public void attach() {
        super.attach();

        Table t = this.game.getTable();
        for (SeatIndex index : SeatIndex.values()) {
            t.getSeat(index).addListener(this);
        }
        this.tableListener = new SessionWatcher(this);
        t.addListener(this.tableListener);
    }

    public void detach() {
        super.detach();
        Table t = this.game.getTable();
        for (SeatIndex index : SeatIndex.values()) {
            t.getSeat(index).removeListener(this);
        }
        t.removeListener(this.tableListener);
    }

    /**
     * Needs the model to be joined. Beyond that, the player must be seated and active, or still
     * inside the elimination timeout.
     */
    boolean isActive() {
        ClientInfo info = this.game.getTable().getDeckState();
        return super.isActive() &&
                (info.isActiveAtTable() ||
                        this.eliminationState.equals(ChatState.ELIMINATED_WAITING_FOR_TIMEOUT));
    }

    // Input Handling
    public void onAction(String action) {
        // The base class handles sending, and focus changes are mirrored on the table status.
        super.onAction(action);

        if (action.equals("ACTION_FOCUS_GAINED")) {
            this.setChatFocused(true);
        } else if (action.equals("ACTION_FOCUS_LOST")) {
            this.setChatFocused(false);
        }
    }

    // Marks on the table status whether the chat input has the focus
    void setChatFocused(boolean focused) {
        this.game.getTable().getTableStatus().setEnabled(focused);
    }

    public void onEvent(SeatEvent se) {
        if (SeatEventType.SEAT_STATE_CHANGED.equals(se.getType())) {
            Table table = this.game.getTable();
            // Only state changes of the local player's own seat trigger a refresh.
            if (se.getSeat().equals(table.getDeckState().getSeatIndex())) {
                this.refreshView();
            }
        }
    }

    /**
     * Called by RefreshTask when the elimination timeout ends.
     */
    final void clearEliminated() {
        this.eliminationState = ChatState.DEFAULT;
    }

    /**
     * Keeps input available after elimination until clearEliminated runs.
     */
    final void markEliminated() {
        this.eliminationState = ChatState.ELIMINATED_WAITING_FOR_TIMEOUT;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Runs whatever timeoutHandle holds after the base dispose.
        this.timeoutHandle.run();
    }
}
