package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.PlayerHasBeenSeatedIndication;
import app.tournament.TableKey;

/**
 * The player has been seated at a tournament table: the tournament remembers that table as the
 * active one and the table number as the player's current seat, as a table move does.
 */
public class BlindsUpdateHandler extends TournamentHandlerBase {

    private final PlayerHasBeenSeatedIndication message;

    public BlindsUpdateHandler(PlayerHasBeenSeatedIndication message, GameModel model) {
        super(model);
        this.message = message;
    }

    /**
     * Public, since the partition handler runs it directly after opening the table.
     */
    @Override
    public void execute() {
        TableKey table = message.getTable();
        Tournament2 tournament = getTournamentTable(message);
        tournament.setActivePlayerId(table.getGameContainerId().longValue());
        // Fires PLAYER_MOVED when the player already had another table.
        tournament.setCurrentSeat(table.getTableNr().intValue());
    }
}
