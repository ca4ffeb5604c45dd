package app.game;

import app.log.Logger2;
import welremex.LobbyService;
import java.util.TimerTask;

/**
 * Timer task that issues a game container info request for a table.
 */
class GameInfoRequestTask extends TimerTask {

    final long tableId;
    final ApplicationProxy owner;

    GameInfoRequestTask(ApplicationProxy proxy, long tableId) {
        owner = proxy;
        this.tableId = tableId;
    }

    /**
     * This runs on the Timer's thread and calls leaveLobby with the stored table id on the owner's
     * lobby connection.
     */
    @Override
    public void run() {
        Logger2.getInstance().debug(this, "Doing gameContainerInfoRequest");
        LobbyService lobby = owner.lobby;
        lobby.leaveLobby(tableId);
    }
}
