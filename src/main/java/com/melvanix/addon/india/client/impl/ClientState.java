/*
 * Contract for the client's connection-state objects. Tasks call these methods on client.state,
 * and each implementation, such as the unconnected state, decides how every event is handled.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelHandle;
import app.client5.ChannelListener;
import app.client5.ChannelObserver;
import app.client5.NamedItem;
import java.util.Set;

interface ClientState {
    void onChannelsChanged(Set properties, Set propertyKeys);
    void onJoined(NamedItem item, ChannelObserver observer);
    void onConnected(ChannelHandle session);
    void onDisconnected();
    void onChannelEvent(ChannelListener listener);
    void onPropertyResponse(Set properties, int requestId);
    void onShutdown();
}
