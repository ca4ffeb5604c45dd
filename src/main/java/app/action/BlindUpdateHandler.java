/*
 * Handles a player-has-table message for a tournament. It reads the player id and the table number
 * from the message, finds that player's entry in the tournament, and records the table number on
 * the entry.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.protocol.messages.PlayerHasTableIndication;

/**
 * Player at seat X has moved to table Y.
 */
public class BlindUpdateHandler extends TournamentHandlerBase {

    private PlayerHasTableIndication message;

    public BlindUpdateHandler(PlayerHasTableIndication message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    void execute() {
        int tourneySeatId = message.getPlayerId();
        // The table number comes from the message's table key as an Integer and is unboxed with
        // intValue.
        int avspilleplatsId = message.getTableKey().getTableNr().intValue();
        Tournament2 tournamentTableView = getTournamentTable(message);
        Tournament p = tournamentTableView.getSeatAt(tourneySeatId);
        p.setTableNumber(avspilleplatsId);
    }

}
