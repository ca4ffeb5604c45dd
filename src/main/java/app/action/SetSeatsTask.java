/*
 * Applies a batch of tournament stack updates. Each tuple's player id picks an entry, and unknown
 * entries are skipped. The stack is converted to credits and stored, and ranks are reset except in
 * one case. Seat numbers are then reassigned and one general change is fired.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.i18n.Credits;
import app.protocol.messages.StackUpdates;
import app.tournament.PlayerStackTuple;
import java.util.List;

public class SetSeatsTask extends TournamentHandlerBase {

    private StackUpdates request;

    public SetSeatsTask(StackUpdates request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    public void execute() {
        Tournament2 table = getTournamentTable(request);

        for (Object updates : request.getUpdates()) {
            PlayerStackTuple p = (PlayerStackTuple) updates;
            int seat = p.getPlayerId();
            long stack = p.getCurrentStack();
            
            Tournament entry = table.getSeatAt(seat);
            if (entry == null) {
                continue;
            }
            final Credits currency;
            // A stack of -1 is stored as Credits.UNKNOWN rather than converted.
            if (stack == -1) {
                currency = Credits.UNKNOWN;
            } else {
                currency = table.getTournamentBuilder().create(stack);
            }
            
            entry.setCurrency(currency);
            // the own entry keeps its rank while the current seat is not yet known
            if (!(this.getGameContext().getClientUserInfo().isSamePlayer(entry) && (!table.containsCurrentSeat()))) {
                entry.setRank(Integer.MAX_VALUE);
            }
        }
        // Seat numbers are reassigned and the change fired once, after all updates, rather than
        // per entry.
        table.assignSeatNumbers();
        table.fireGeneralChange();
    }
}
