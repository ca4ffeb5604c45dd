/*
 * Applies a player-removed broadcast to an open table. It finds the seat, resets the client's own
 * deck state if that seat was the active one, refreshes the seat, and may pass the departing
 * player's nickname to the change listeners.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.records.SeatIndex;
import messages.PlayerRemovedBroadcast;

public class LeaveTableTask extends GameAction {

    private PlayerRemovedBroadcast request;

    public LeaveTableTask(PlayerRemovedBroadcast request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(request.getSessionId());
        // Closed or unknown tables are ignored.
        if (table == null || !table.isOpened()){
            return;
        }
        
        SeatIndex seatNo = SeatIndex.ofIndex(request.getSeatNo().byteValue());
        Seat seat = table.getSeat(seatNo);
        Player player = seat.getPlayer();

        if (table.isSeatActive(seatNo)){
            table.getDeckState().reset();
        }
        // Emptiness is captured before seat.refresh() runs, so the later check reflects the seat
        // as it was when the broadcast arrived.
        boolean alreadyRemoved =  seat.getState().isEmpty(); 
        seat.refresh();
        
        // The nickname goes to the change listeners only while no game is active, and only once; a seat already
        // removed is skipped.
        if (!table.getGame().isActive() && !alreadyRemoved){
            table.getChangeListeners().onError(player.getNickname());
        }
    }
}
