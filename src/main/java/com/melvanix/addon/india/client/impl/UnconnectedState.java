/*
 * Client state used while no channel is connected. Joins, channel events and property changes are
 * held as pending callbacks, and the first held callback schedules a ConnectingTask on the
 * executor. When a connection arrives, the held callbacks are handed to the session listener
 * together with the channel. Property responses are only logged, and shutdown does nothing.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelHandle;
import app.client5.ChannelListener;
import app.client5.ChannelObserver;
import app.client5.NamedItem;
import executor2.Executor2;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import logging3.LogManager;
import logging3.Logger2;

class UnconnectedState implements ClientState {
    static final Logger2 LOG = LogManager.getLogger(UnconnectedState.class);
    private final Executor2 executor;
    final AddonSession listener;
    /**
     * A HashSet, so the order of held callbacks is not kept, and a callback equal to one already
     * held is not added again.
     */
    private Set pendingCallbacks = new HashSet();

    public UnconnectedState(AddonSession listener, Executor2 executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void onChannelsChanged(Set added, Set removed) {
        addPendingCallback(new PropertiesCallback(this, added, removed));
    }

    public void onJoined(NamedItem item, ChannelObserver observer) {
        addPendingCallback(new JoinCallback(this, item, observer));
    }

    public void onChannelEvent(ChannelListener listener) {
        addPendingCallback(new ListenerCallback(this, listener));
    }

    public void onShutdown() {
        // Nothing to do
    }

    public void onConnected(ChannelHandle channel) {
        LOG.info("Connected");
        // Copying then clearing gives the listener the callbacks while this state starts empty
        // again, so a later add schedules a fresh connecting task.
        Set pendingCallbacks = new HashSet(this.pendingCallbacks);
        this.pendingCallbacks.clear();
        listener.updateState(channel, pendingCallbacks);
    }

    public void onDisconnected() {
        LOG.info("Disconnected");
        // On disconnect every held callback fails once, then is dropped.
        for (Iterator i = pendingCallbacks.iterator(); i.hasNext();) {
            StateCallback stateCallback = (StateCallback) i.next();
            stateCallback.fail();
        }
        pendingCallbacks.clear();

    }

    public void onPropertyResponse(Set properties, int requestId) {
        LOG.warn("Received property response in unconnected state");
    }

    private void addPendingCallback(StateCallback callback) {
        // Only the change from empty to non-empty schedules a connect attempt. For example, three
        // joins before connecting start one ConnectingTask, not three.
        boolean wasEmpty = pendingCallbacks.isEmpty();
        pendingCallbacks.add(callback);
        if (wasEmpty) { executor.execute(new ConnectingTask(this)); }
    }

    public String toString() {
        return "unconnected";
    }
}
