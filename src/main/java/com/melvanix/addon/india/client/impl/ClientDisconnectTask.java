/*
 * Runnable that makes the given callback's listener leave when it is executed.
 */
package com.melvanix.addon.india.client.impl;

class ClientDisconnectTask implements Runnable {
    final ChannelCallback client;

    ClientDisconnectTask(ChannelCallback client) {
        this.client = client;
    }

    public void run() {
        client.listener.leave();
    }
}
