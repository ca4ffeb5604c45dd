package app.action;

import app.client2.GameModel;
import app.protocol.messages.FinishedPlayersStateIndication;
import app.protocol.messages.PlayerFinished;
import java.util.Collections;

/**
 * One player has finished the tournament: handled as a finished-players state with that one entry,
 * so the player is marked as TournamentSeatingHandler marks each entry, then the seat numbers are
 * assigned again.
 */
public class PlayerFinishedHandler extends TournamentSeatingHandler {

    public PlayerFinishedHandler(PlayerFinished message, GameModel gameContext) {
        super(asFinishedPlayers(message), gameContext, null);
    }

    private static FinishedPlayersStateIndication asFinishedPlayers(PlayerFinished message) {
        FinishedPlayersStateIndication state = new FinishedPlayersStateIndication(message.getSessionId());
        state.finishedPlayers = Collections.singletonList(message.getFinishedPlayerTuple());
        return state;
    }
}
