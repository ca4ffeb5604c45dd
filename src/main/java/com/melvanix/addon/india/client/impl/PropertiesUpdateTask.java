/*
 * Runnable that passes a set of added properties and a set of removed properties to the client's
 * current state as a channels-changed event.
 */
package com.melvanix.addon.india.client.impl;

import java.util.Set;

class PropertiesUpdateTask  implements Runnable {
    final Set added;
    final Set removed;
    final IndiaClientImpl client;

    PropertiesUpdateTask(IndiaClientImpl client, Set added, Set removed) {
        this.client = client;
        this.added = added;
        this.removed = removed;
    }

    public void run() {
        client.state.onChannelsChanged(added, removed);
    }
}
