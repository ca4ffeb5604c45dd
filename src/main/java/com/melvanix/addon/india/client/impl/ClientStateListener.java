package com.melvanix.addon.india.client.impl;

import app.channel.ChannelEventListener;
import app.client5.NamedItem;
import app.visitor.Visitable;

/**
 * What the connected state asks of the client: send a service message, join a channel, close the
 * addon session.
 */
public interface ClientStateListener extends AddonSession {

    /**
     * Sends a service message on the addon session.
     * @param message the service message
     */
    void sendMessage(Visitable message);

    /**
     * Joins the channel named by the item.
     * @param item The channel to join
     * @param listener The listener for the channel's events
     */
    void joinChannel(NamedItem item, ChannelEventListener listener);

    /**
     * Closes the addon session.
     */
    void disposeAddon();
}
