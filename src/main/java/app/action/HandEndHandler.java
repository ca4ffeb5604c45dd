package app.action;

import app.client2.GameModel;
import app.client2.Table;
import messages.SeatReservationTimedOutIndication;

/**
 * Fired when reservation time ends for a seat.
 */
public class HandEndHandler extends GameAction {

    private SeatReservationTimedOutIndication message;

    public HandEndHandler(SeatReservationTimedOutIndication message,GameModel gameContext) {
        super(gameContext);
        this.message = message;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        // The change listeners hear first. Then the waiting-to-be-seated flag is cleared.
        table.getChangeListeners().onLoad();
        table.getDeckState().setWaitingToBeSeated(false);
    }
}
