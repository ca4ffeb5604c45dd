/*
 * Returns an uncalled bet to its owner. The seat index and amount are read from the protocol
 * record, and the amount is wrapped in the game's credits type. It is then moved from the player's
 * bet to the stack and reported to the table's change listeners as removed.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import app.sessions.SessionId;
import lingo.MessageProvider;
import poker.protocol.UncalledBetInfo;

public class ApplyPotTask extends GameAction {

    private UncalledBetInfo uncalledBet;
    private SessionId tableId;

    public ApplyPotTask(UncalledBetInfo uncalledBet, SessionId tableId, 
            GameModel context, MessageProvider messageProvider) {
        
        super(context, messageProvider);
        this.uncalledBet= uncalledBet;
        this.tableId = tableId;
    }

    @Override
    public void execute() {
        // A null record means there is nothing to return, so the task ends without touching the
        // table.
        if (uncalledBet == null){
            return;
        }
        
        Table table = getGameContext().getTableState(tableId);
        SeatIndex seatNo = SeatIndex.ofIndex(uncalledBet.getParticipantIndex().getValue().byteValue());
        
        Credits creds = getCreditsFactory(table.getGame()).create(uncalledBet.getAmount().getAmount().longValue());
        Player player = table.getSeat(seatNo).getPlayer();
        // The returned amount moves from the player's bet back to the stack before the change
        // listeners get it.
        player.returnBetToStack(creds);
        table.getChangeListeners().onRemoved(player, creds);
    }
}
