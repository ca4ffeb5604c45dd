/*
 * Handles a player-arrives broadcast: the seat id selects the seat, its player's table number is
 * set to the table's active index, and the player's nickname is passed to the change listeners
 * through onInfo.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.records.SeatIndex;
import messages.PlayerArrivesToTableBroadcast;

public class UpdateStackTask extends GameAction {

    private PlayerArrivesToTableBroadcast request;

    public UpdateStackTask(PlayerArrivesToTableBroadcast request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    public void execute() {
        final Table table = getGameContext().getTableState(request.getSessionId());
        // The seat id is narrowed with byteValue, so values outside the byte range wrap before
        // SeatIndex.ofIndex sees them.
        final SeatIndex seatNo = SeatIndex.ofIndex(request.getSeatId().byteValue());
        
        final Seat seat = table.getSeat(seatNo);
        final Player player = seat.getPlayer();
        // Nothing here is null-checked. The table number is set before the nickname is added to
        // the change listeners.
        player.setTableNumber(table.getActiveIndex());
      
        table.getChangeListeners().onInfo(player.getNickname());
    }
}
