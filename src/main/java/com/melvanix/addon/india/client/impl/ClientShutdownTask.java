/*
 * Runnable that shuts the client down in a fixed order: first the current state, then the session,
 * and the executor last.
 */
package com.melvanix.addon.india.client.impl;

class ClientShutdownTask implements Runnable {
    final IndiaClientImpl client;

    ClientShutdownTask(IndiaClientImpl client) {
        this.client = client;
    }

    public void run() {
        client.state.onShutdown();
        client.session.shutdown();
        client.executor.shutdown();
    }
}
