/*
 * Applies a sit-down response. The result code is stored as the client's seat reservation and
 * SIT_DOWN_RESPONSE is fired. A success then forwards the response on the event bus to
 * SessionId.indiaUpboundDataAdapter(), while any other result stops waiting for the next hand.
 */
package app.action;

import app.client2.GameModel;
import app.client2.ReservationResult;
import app.client2.Table;
import messaging.EventBus;
import app.events5.HandEventType;
import app.sessions.SessionId;
import messages.SitDownResponse;

public class SitDownResponseTask extends GameAction {

    private SitDownResponse request;
    private EventBus eventBus;

    public SitDownResponseTask(SitDownResponse request, EventBus eventBus, GameModel context) {
        super(context);
        this.request = request;
        this.eventBus = eventBus;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(request.getSessionId());
        ReservationResult result = ReservationResult.fromCode(request.getResult());

        // The reservation is stored before the event, so handlers see the new result.
        table.getDeckState().setSeatReservation(result);
        table.fireEvent(HandEventType.SIT_DOWN_RESPONSE);

        if (result.equals(ReservationResult.SUCCESS)) {
            eventBus.post(SessionId.indiaUpboundDataAdapter(), request);
        } else {
            table.getDeckState().setWaitingForNextHand(false);
        }
    }
}
