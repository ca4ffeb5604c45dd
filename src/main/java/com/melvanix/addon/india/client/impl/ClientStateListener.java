package com.melvanix.addon.india.client.impl;

import app.channel.ChannelEventListener;
import app.client5.NamedItem;
import app.visitor.Visitable;

/**
 * Interface defining a listener to receive events from the client
 */
public interface ClientStateListener extends AddonSession {

    /**
     * Notify listener of an incoming service message
     * @param message the service message
     */
    void sendMessage(Visitable message);

    /**
     * Notify listener of item event
     * @param item The item of which this update pertains
     * @param listener The listener for item event
     */
    void joinChannel(NamedItem item, ChannelEventListener listener);

    /**
     * Notify listener of a disconnect
     */
    void disposeAddon();
}
