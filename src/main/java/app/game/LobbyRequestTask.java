/*
 * Timer task that, when run, sends its stored lobby key as a request through the owner's lobby
 * field.
 */
package app.game;

import java.util.TimerTask;
import welremex.LobbyKey;

class LobbyRequestTask extends TimerTask {

    final LobbyKey lobbyInfo;
    final ApplicationProxy owner;

    LobbyRequestTask(ApplicationProxy proxy, LobbyKey lobbyInfo) {
        owner = proxy;
        this.lobbyInfo = lobbyInfo;
    }

    @Override
    public void run() {
        owner.lobby.sendRequest(lobbyInfo);
    }

}
