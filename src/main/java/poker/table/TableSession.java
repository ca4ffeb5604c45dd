/*
 * Connects one table's messenger to a TableMessageListener: messages pass a shuffle filter, then
 * only NEW_MESSAGE events are forwarded as audit records. attach and detach must be paired on the
 * same instance, since detach removes the filtered listener that attach created.
 */
package poker.table;

import app.base.BaseController;
import app.game2.TableContext;
import crash.report.CrashReporter;
import app.events5.FilteredMessageListener;
import app.events5.MessageEvent;
import app.events5.MessageEventType;
import app.events5.MessageListener;
import time.Clock;

public class TableSession extends BaseController implements MessageListener {
    private TableMessageListener listener;
    private TableContext context;
    private TableMessenger messenger;
    private FilteredMessageListener filteredListener;

    public TableSession(TableMessageListener listener, TableContext context, CrashReporter crashReporter, Clock clock) {
        super(listener, context.getResources());
        this.listener = listener;
        this.context = context;
        // The messenger's context is the table's game, and it uses the client user info for its
        // self checks.
        this.messenger = new TableMessenger(this.context.getTable().getGame(), this.context.getTable(), crashReporter, this.context.getResources(), this.context.getGameModel().getClientUserInfo(), clock);
        attach();
    }

    /**
     * Leaves all fields null and skips attach.
     */
    TableSession() {
    }

    void attach() {
        this.context.getTable().addListener(messenger);
        filteredListener = new FilteredMessageListener(this, new ShuffleVisibilityFilter(context.getClientSettings()));
        messenger.addListener(filteredListener);
    }

    void detach() {
        this.context.getTable().removeListener(messenger);
        messenger.removeListener(filteredListener);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public void onEvent(MessageEvent event) {
        // Other event types are dropped.
        if (event.getType() == MessageEventType.NEW_MESSAGE)
            listener.onAuditRecord(event.getMessage());
    }
}
