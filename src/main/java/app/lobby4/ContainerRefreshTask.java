/*
 * Task that shuts down the RequestRelay's executor when it runs.
 */
package app.lobby4;

class ContainerRefreshTask implements Runnable {
    final RequestRelay relay;

    ContainerRefreshTask(RequestRelay relayx) {
            this.relay = relayx;
    }

    public void run() {
            this.relay.executor.shutdown();
    }
}
