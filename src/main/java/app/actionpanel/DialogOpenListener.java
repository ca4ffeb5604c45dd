/*
 * On a deadline event, shows the action bar and asks the focus manager for focus on this table
 * until the deadline's expiry time.
 */
package app.actionpanel;

import app.client2.Deadline;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;

class DialogOpenListener extends GameEventAdapter {
    @Override
    public void onEvent(final Deadline ev) {
        ((ActionButtonsPanel) panel.getWindow()).setVisible(true);
        final SessionFocusEntry focusInterest = new SessionFocusEntry(panel.client.getTable(), ev.getExpiryTime());
        panel.resultSink.requestFocus(focusInterest);
    }

    final ActionPanelController panel;

    DialogOpenListener(ActionPanelController panel) {
        this.panel = panel;
    }
}
