package com.melvanix.addon.india.client.impl;

import executor2.Executor2;

import java.util.Set;

/**
 * Creates client states. IndiaClientImpl calls the two-argument form from resetState, and the form
 * with pending callbacks from updateState.
 */
interface StateFactory {
    
    ClientState create(AddonSession client_, Executor2 executor_);
    
    ClientState create(ClientStateListener listener_, Set pending_, Executor2 executor_);
}
