/*
 * Records a seat when a player-arrives message comes. The message's seat id is narrowed to a byte,
 * wrapped as a SeatIndex and stored in the table's deck state. Other handlers treat that index as
 * the client's own seat.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;
import messages.PlayerArrivesToTableIndication;

/**
 * Listener for when a player is at a table.
 */
public class DealerChangeHandler extends GameAction {

    private PlayerArrivesToTableIndication message;

    public DealerChangeHandler(PlayerArrivesToTableIndication message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        SeatIndex seatIndex = SeatIndex.ofIndex(message.getSeatId().byteValue());
        table.getDeckState().setSeatIndex(seatIndex);
    }

}
