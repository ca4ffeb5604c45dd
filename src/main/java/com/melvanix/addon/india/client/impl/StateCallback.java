/*
 * Deferred action kept while unconnected. apply replays it on a state, and fail reports that it
 * could not run.
 */
package com.melvanix.addon.india.client.impl;

interface StateCallback {
    
    void apply(ClientState state_);
    
    void fail();
}
