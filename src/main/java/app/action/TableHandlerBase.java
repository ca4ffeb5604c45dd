/*
 * Base for table handlers. It adds getTable, which looks up the table state for a message's
 * session id through the game model.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import lingo.MessageProvider;
import records.DataRecord;

public abstract class TableHandlerBase extends GameAction {

    public TableHandlerBase(GameModel gameState) {
        super(gameState);
    }

    public TableHandlerBase(GameModel gameState, MessageProvider languageProvider) {
        super(gameState, languageProvider);
    }

    protected Table getTable(DataRecord message) {
        return getGameContext().getTableState(message.getSessionId());
    }

}
