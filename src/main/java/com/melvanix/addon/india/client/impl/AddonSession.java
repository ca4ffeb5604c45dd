/*
 * Operations a client state uses to start connecting and to switch its owner between connected and
 * unconnected.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelHandle;

import java.util.Set;

interface AddonSession {
    
    void connect();
    
    void updateState(ChannelHandle session_, Set pending_);
    
    void resetState();
}
