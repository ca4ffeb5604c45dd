/*
 * Sends the primary-button choice to the table for the client's current session: stand pat, or
 * discard the swap cards that are selected.
 */
package app.actionpanel;

import app.card.CardList;
import app.client2.ClientInfo;
import app.sessions.SessionId;

class ModeActionCommand implements ActionCommand {
    public ModeActionCommand(ActionPanelController parent, ActionMode kind) {
        this.owner = parent;
        this.mode = kind;
    }

    final ActionPanelController owner;

    private final ActionMode mode;

    @Override
    public void execute() {
        final SessionId table = owner.client.getTable().getSessionId();
        final ClientInfo dl = owner.client.getTable().getDeckState();
        switch (mode) {
        case STAND:
            owner.tableActions.requestStandPat(table);
            break;
        case DISCARD:
            final CardList soic = dl.getSwapCards();
            owner.tableActions.requestDiscard(soic, table);

            break;
        }
        // Runs in both modes after the request. finishAction then deactivates the panel and drops
        // the focus request.
        dl.commitSwapCards();
        owner.finishAction(table);
    }

}
