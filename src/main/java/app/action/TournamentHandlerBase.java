/*
 * Base for tournament handlers. getTournamentTable finds the table for a message's session id and
 * casts it to Tournament2, so a table of another class throws ClassCastException.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import lingo.MessageProvider;
import records.DataRecord;

public abstract class TournamentHandlerBase extends GameAction {

    public TournamentHandlerBase(GameModel gameState) {
        super(gameState);
    }

    public TournamentHandlerBase(GameModel gameState, MessageProvider languageProvider) {
        super(gameState, languageProvider);
    }

    public Tournament2 getTournamentTable(DataRecord message) {
        return (Tournament2) getGameContext().getTable(message.getSessionId());
    }

}
