package com.melvanix.addon.india.client.impl;

import java.util.Set;

/**
 * A deferred channel and member update, applied to the state it is given.
 */
class PropertiesCallback implements StateCallback {
    
    final Set channels;
    
    final Set members;
    
    final UnconnectedState state;
    
    PropertiesCallback(UnconnectedState state_, Set channels_, Set members_) {
        this.state = state_;
        this.channels = channels_;
        this.members = members_;
    }

    public void apply(ClientState state_) {
        state_.onChannelsChanged(this.channels, this.members);
        
    }

    /**
     * There is no one to notify, so a failed update is simply dropped.
     */
    public void fail() {
    }
}
