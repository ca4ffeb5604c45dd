/*
 * Reads lobby state from the wrapped GameModel without changing it. getOptions returns the lobby
 * model. getStakes takes the game type of the lobby selection's sub-view, then the row id selected
 * for that type, then that row.
 */
package game.context;

import app.client2.GameModel;
import app.client2.LobbyModel;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;

public class GameStateView {

    private GameModel context;

    public GameStateView(GameModel context) {
        this.context = context;
    }

    public LobbyModel getOptions() {
        return context.getLobbyModels().getLobbyModel();
    }

    public LobbyRow getStakes() {
        GameType gameType = context.getLobbyModels().getLobbySelection().getSubView();
        LobbyRowId rowId = context.getLobbyModels().getLobbyModel().getSelectedRowId(gameType);
        return context.getLobbyModels().getLobbyModel().getRow(gameType, rowId);
    }


}
