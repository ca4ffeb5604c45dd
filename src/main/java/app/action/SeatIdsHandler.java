/*
 * Adds the player ids from an entrants message to the tournament. The Integer list is unboxed into
 * an int array, passed to addPlayers, and a general change is fired.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.EntrantsRemoved;
import java.util.List;

public class SeatIdsHandler extends TournamentHandlerBase {

    private EntrantsRemoved message;

    public SeatIdsHandler(EntrantsRemoved message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Tournament2 tourney = getTournamentTable(message);
        List<Integer> seatList = message.getPlayerIds();

        // A null list does nothing, not even the change event. An empty list still fires it.
        if (seatList != null) {
            int[] seatIDs = new int[seatList.size()];
            for (int e = 0; e < seatList.size(); e++)
                seatIDs[e] = seatList.get(e);
            tourney.addPlayers(seatIDs);
            tourney.fireGeneralChange();
        }
    }

}
