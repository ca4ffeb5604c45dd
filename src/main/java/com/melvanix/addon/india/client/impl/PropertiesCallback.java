package com.melvanix.addon.india.client.impl;

import java.util.Set;

/**
 * A deferred property and property key update, applied to the state it is given.
 */
class PropertiesCallback implements StateCallback {
    
    final Set properties;
    
    final Set propertyKeys;
    
    final UnconnectedState state;
    
    PropertiesCallback(UnconnectedState state_, Set properties_, Set propertyKeys_) {
        this.state = state_;
        this.properties = properties_;
        this.propertyKeys = propertyKeys_;
    }

    public void apply(ClientState state_) {
        state_.onChannelsChanged(this.properties, this.propertyKeys);
        
    }

    /**
     * There is no one to notify, so a failed update is simply dropped.
     */
    public void fail() {
    }
}
