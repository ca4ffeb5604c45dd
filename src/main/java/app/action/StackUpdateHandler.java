/*
 * Applies current standings to a tournament. Each entry's player id finds the tournament entry,
 * whose currency is set from the stack. Every entry that is not the client's own player has its
 * rank set to Integer.MAX_VALUE, and seat numbers are then reassigned.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.i18n.Credits;
import app.log.Logger2;
import app.tournament.PlayerStackTuple;
import lingo.MessageProvider;
import app.protocol.messages.CurrentStandingsStateIndication;
import java.util.List;

/**
 * The current standings state of the tournament.
 */
public class StackUpdateHandler extends TournamentHandlerBase {

    private CurrentStandingsStateIndication message;
    /**
     * Set at the start of execute and read by updateStacks, so updateStacks needs execute to run
     * first.
     */
    private Tournament2 tournamentTable;

    public StackUpdateHandler(CurrentStandingsStateIndication message,GameModel model,
                              MessageProvider languageProvider) {
        super(model, languageProvider);
        this.message = message;
    }

    @Override
    void execute() {
        this.tournamentTable = getTournamentTable(message);
        List standingsList = message.getCurrentStandings();
        updateStacks(standingsList);
    }

    protected void updateStacks(List standingsList) {
        // A null or empty list returns early, so assignSeatNumbers is not called.
        if ((standingsList == null) || (standingsList.size() == 0)) {
            return;
        }

        for (int i = 0; i < standingsList.size(); i++) {
            PlayerStackTuple tuple = (PlayerStackTuple) standingsList.get(i);
            int playerId = tuple.getPlayerId();
            Tournament p = tournamentTable.getSeatAt(playerId);

            // Unknown ids are logged and skipped; the remaining entries still update.
            if (p == null) {
                Logger2.getInstance().warn("Tried to update the stack of an unknown player with id " + playerId);
                continue;
            }

            // A stack of -1 becomes Credits.UNKNOWN. Any other value goes through the tournament's
            // credits factory.
            if (tuple.getCurrentStack() == -1)
                p.setCurrency(Credits.UNKNOWN);
            else {
                Credits credits = tournamentTable.getTournamentBuilder().create(tuple.getCurrentStack());
                p.setCurrency(credits);
            }
            if (!getGameContext().getClientUserInfo().isSamePlayer(p)) {
                p.setRank(Integer.MAX_VALUE);
            }
        }

        tournamentTable.assignSeatNumbers();
    }

}
