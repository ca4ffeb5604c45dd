/*
 * Runnable that passes a disconnect notification to the client's current state object when
 * executed.
 */
package com.melvanix.addon.india.client.impl;

class ClientDisconnectNotifyTask implements Runnable {
    final IndiaClientImpl client;

    ClientDisconnectNotifyTask(IndiaClientImpl client) {
        this.client = client;
    }

    public void run() {
        client.state.onDisconnected();
    }
}
