/*
 * Deferred joinLobby call. It keeps a lobby id and a TableView and hands both to the AsyncRelay's
 * delegate when the task runs.
 */
package app.lobby4;

import app.ui.table2.TableView;

class LongSourceTask implements Runnable {
    final long lobbyId;
    final TableView view;
    final AsyncRelay relay;

    LongSourceTask(AsyncRelay relayx, final long lobbyId, final TableView view) {
            this.relay = relayx;
            this.lobbyId = lobbyId;
            this.view = view;

    }

    public void run() {
            this.relay.delegate.joinLobby(lobbyId, view);
    }
}
