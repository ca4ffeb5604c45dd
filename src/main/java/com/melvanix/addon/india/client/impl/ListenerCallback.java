/*
 * Listener request deferred while unconnected. apply replays it as onChannelEvent. fail calls the
 * listener's onFailed.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ChannelListener;

class ListenerCallback implements StateCallback {
    
    final ChannelListener listener;
    
    final UnconnectedState state;
    
    ListenerCallback(UnconnectedState state_, ChannelListener listener_) {
        this.state = state_;
        this.listener = listener_;
    }

    public void apply(ClientState state_) {
        state_.onChannelEvent(this.listener);  
    }

    public void fail() {
        this.listener.onFailed();
    }
}
