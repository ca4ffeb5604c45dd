/*
 * Task that, when run, passes the captured lobby id to leaveLobby on the AsyncRelay's delegate.
 */
package app.lobby4;

class DelayedLongTask implements Runnable {
    final long lobbyId;
    final AsyncRelay relay;

    DelayedLongTask(AsyncRelay relayx, final long lobbyId) {
            this.relay = relayx;
            this.lobbyId = lobbyId;

    }

    public void run() {
            this.relay.delegate.leaveLobby(lobbyId);
    }
}
