/*
 * Base for features that follow a TableContext. It registers in its constructor, maps
 * TABLE_CHANGED, TABLE_IS_CHANGING and TABLE_CLOSED to abstract hooks, and ignores other events.
 */
package app.frame;

import app.client2.Table;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;

/**
 * Hook for making features that operate on table events
 */
public abstract class TableEventFeature extends LifecycleComponent implements TableEventListener {

    protected TableContext table;

    public TableEventFeature(TableContext table) {
        this.table = table;
        register();
    }

    private void register() {
        table.addListener(this);
    }

    public void onFocus(TableEventNotice notice) {
        if (notice.getEvent() == TableEvent.TABLE_CHANGED) {
            onTableChanged();
        } else if (notice.getEvent() == TableEvent.TABLE_IS_CHANGING) {
            onTableChanging();
        } else if (notice.getEvent() == TableEvent.TABLE_CLOSED) {
            onTableClosed();
            // Unregisters only after onTableClosed, so subclass cleanup runs first and no notices
            // arrive after a close.
            table.removeListener(this);
        }
    }

    protected abstract void onTableChanged();

    protected abstract void onTableChanging();

    protected abstract void onTableClosed();

    /**
     * Looks the table up through the context on every call rather than caching it.
     */
    protected Table getTable() {
        return table.getTable();
    }
}
