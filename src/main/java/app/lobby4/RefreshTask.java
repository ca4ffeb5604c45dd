/*
 * Task that calls disconnect on the AsyncRelay's delegate when it runs.
 */
package app.lobby4;

class RefreshTask implements Runnable {
    final AsyncRelay relay;

    RefreshTask(AsyncRelay relayx) {
            this.relay = relayx;
    }

    public void run() {
            this.relay.delegate.disconnect();
    }
}
