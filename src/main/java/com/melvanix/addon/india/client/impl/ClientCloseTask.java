/*
 * Runnable that, when executed, tells the client's current state that the connection has closed.
 */
package com.melvanix.addon.india.client.impl;

class ClientCloseTask implements Runnable {
    final IndiaClientImpl client;

    ClientCloseTask(IndiaClientImpl client) {
        this.client = client;
    }

    public void run() {
        client.state.onDisconnected();
    }
}
