/*
 * Channel join deferred while unconnected. apply replays it as onJoined on the state it is given.
 * fail tells the observer CONNECTION_ERROR.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ChannelObserver;
import app.client5.ClientError;
import app.client5.NamedItem;

class JoinCallback implements StateCallback {
    
    final ChannelObserver observer;
    
    final NamedItem item;
    
    final UnconnectedState state;
    
    JoinCallback(UnconnectedState state_, NamedItem item_, ChannelObserver observer_) {
        this.state = state_;
        this.item = item_;
        this.observer = observer_;
    }
    
    public void apply(ClientState state_) {
        state_.onJoined(this.item, this.observer);
    }
    
    public void fail() {
        this.observer.onJoinFailed(ClientError.CONNECTION_ERROR);
    }
}
