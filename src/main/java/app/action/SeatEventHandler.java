package app.action;

import app.client2.GameModel;
import app.client2.Seat;
import app.client2.Table;
import app.events5.SeatEventType;
import app.log.Logger2;
import app.result.SeatResult;
import messages.ReserveSeatResponse;

/**
 * Listener for seat events.
 */
public class SeatEventHandler extends GameAction {

    private final ReserveSeatResponse message;
    private final SeatStatusListener listener;

    public SeatEventHandler(ReserveSeatResponse message,
                     SeatStatusListener listener,
                     GameModel gameContext) {
        super(gameContext);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        SeatResult tmpResult = SeatResult.fromCode(message.getResult());

        Logger2.getInstance().debug(null, tmpResult.toString());

        // On failure, the waiting flag is cleared and this client's own seat fires a state change.
        if (!tmpResult.isSuccess()) {
            table.getDeckState().setWaitingToBeSeated(false);
            Seat mySeat = table.getSeat(table.getDeckState().getSeatIndex());
            mySeat.fireEvent(SeatEventType.SEAT_STATE_CHANGED);
        }

        // The change listeners are told before the seat status listener, and both are told on success
        // and on failure.
        table.getChangeListeners().onEvent(tmpResult);
        listener.onSeatStatus(tmpResult, table);
    }
}
