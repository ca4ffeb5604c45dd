/*
 * Runnable that hands a newly established channel handle to the client's current state through
 * onConnected when it is executed.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelHandle;

class ConnectedNotifyTask implements Runnable {
    final ChannelHandle handle;
    final IndiaClientImpl client;

    ConnectedNotifyTask(IndiaClientImpl client, ChannelHandle handle) {
        this.client = client;
        this.handle = handle;
    }

    public void run() {
        client.state.onConnected(handle);
    }

}
