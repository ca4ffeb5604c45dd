package app.action;

import app.client2.GameModel;
import app.events5.TournamentEventType;
import app.protocol.messages.RebuyOfferIndication;

/**
 * Listener for when a player has been offered an opportunity to rebuy into the tournament.
 */
public class RebuyOfferedHandler extends TournamentHandlerBase {

    private RebuyOfferIndication message;

    public RebuyOfferedHandler(RebuyOfferIndication message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        // Only forwards the offer and its response time as a tournament event. No model state
        // changes here.
        getTournamentTable(message).fireEvent(TournamentEventType.REBUY_OFFERED, message.getResponseTime());
    }

}
