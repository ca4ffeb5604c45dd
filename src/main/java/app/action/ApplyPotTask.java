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

    private UncalledBetInfo potRequest;
    private SessionId tableId;

    public ApplyPotTask(UncalledBetInfo potRequest, SessionId tableId, 
            GameModel context, MessageProvider messageProvider) {
        
        super(context, messageProvider);
        this.potRequest= potRequest;
        this.tableId = tableId;
    }

    @Override
    public void execute() {
        // Without uncalled-bet info the task does nothing.
        if (potRequest == null){
            return;
        }
        
        Table table = getGameContext().getTableState(tableId);
        // byteValue keeps only the low eight bits, so an index of 130 would become -126.
        SeatIndex seatNo = SeatIndex.ofIndex(potRequest.getParticipantIndex().getValue().byteValue());
        
        Credits creds = getMatchTable(table.getGame()).create(potRequest.getAmount().getAmount().longValue());
        Player player = table.getSeat(seatNo).getPlayer();
        // The player's bet is reset to the returned amount before the pot applies the same amount.
        player.resetBet(creds);
        table.getChangeListeners().onRemoved(player, creds);
    }
}
