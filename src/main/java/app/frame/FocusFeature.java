/*
 * Listens on the current Table for hand events and asks the attached frame for focus on
 * FOCUS_REQUESTED. The hand-event subscription is dropped while the table is changing or closed,
 * and re-added on TABLE_CHANGED.
 */
package app.frame;

import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.game2.TableContext;

/**
 * Focuses the frame when the table requests focus.
 */
public class FocusFeature extends TableEventFeature implements HandEventListener {
    private AppFrame frame;

    public FocusFeature(TableContext table) {
        super(table);
        register();
    }

    /**
     * Subscribes on the Table object itself, which is separate from the TableContext subscription
     * made by the superclass constructor.
     */
    private void register() {
        getTable().addListener(this);
    }

    private void unsubscribe() {
        getTable().removeListener(this);
    }

    @Override
    public void onAttach(AppFrame frame) {
        this.frame = frame;
    }

    public void onEvent(HandEvent event) {
        if (event.getType() == HandEventType.FOCUS_REQUESTED) {
            frame.requestFocus();
        }
    }

    @Override
    protected void onTableChanged() {
        register();
    }

    @Override
    protected void onTableChanging() {
        unsubscribe();
    }

    @Override
    protected void onTableClosed() {
        unsubscribe();
    }
}
