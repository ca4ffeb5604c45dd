/*
 * Deferred createLobby call. It captures the game name, the initial interest list and the
 * table-event listener, and passes them unchanged to the AsyncRelay's delegate when an executor
 * runs it.
 */
package app.lobby4;

import app.net.listener.TableEventListener;

import java.util.List;

class ListTask implements Runnable {
    final String name;
    final List items;
    final TableEventListener listener;
    final AsyncRelay relay;

    ListTask(AsyncRelay relayx, final String gameName, final List initialInterests, final TableEventListener nestedListener) {
            this.relay = relayx;
            this.name = gameName;
            this.items = initialInterests;
            this.listener = nestedListener;

    }

    public void run() {
            this.relay.delegate.createLobby(name, items, listener);
    }
}
