/*
 * Runnable that reports a channel item and its observer to the client's current state through
 * onJoined when it is executed.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ChannelObserver;
import app.client5.NamedItem;

class PropertyResponseTask implements Runnable {
    final NamedItem item;
    final ChannelObserver observer;
    final IndiaClientImpl client;

    PropertyResponseTask(IndiaClientImpl client, NamedItem item, ChannelObserver observer) {
        this.client = client;
        this.item = item;
        this.observer = observer;
    }

    public void run() {
        client.state.onJoined(item, observer);
    }
}
