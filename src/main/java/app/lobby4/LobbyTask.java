/*
 * Task that passes the captured LobbyKey to sendRequest on the AsyncRelay's delegate when it runs.
 */
package app.lobby4;

import welremex.LobbyKey;

class LobbyTask implements Runnable {
    final LobbyKey lobbyKey;
    final AsyncRelay relay;

    LobbyTask(AsyncRelay relayx, final LobbyKey key) {
            this.relay = relayx;
            this.lobbyKey = key;


    }

    public void run() {
            this.relay.delegate.sendRequest(lobbyKey);
    }
}
