/*
 * Runnable that delivers a channel listener to the client's current state as a channel event when
 * it is run.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ChannelListener;

class PropertyUpdateTask implements Runnable {
    final ChannelListener listener;
    final IndiaClientImpl client;

    PropertyUpdateTask(IndiaClientImpl client, ChannelListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void run() {
        client.state.onChannelEvent(listener);
    }
}
