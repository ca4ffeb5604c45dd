/*
 * Applies a muck-decision response by switching the muck option off in the client's own deck state
 * for the table named by the response's session.
 */
package app.action;

import app.client2.GameModel;
import messages.MuckDecisionResponse;

public class ResetPlayerStateTask extends GameAction {

    private MuckDecisionResponse request;

    public ResetPlayerStateTask(MuckDecisionResponse request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        getGameContext().getTableState(request.getSessionId()).getDeckState().setMuckOption(false);
    }        
}
