/*
 * The form without callbacks builds an UnconnectedState. The form with pending callbacks builds a
 * ConnectedState, which replays those callbacks while it is being constructed.
 */
package com.melvanix.addon.india.client.impl;

import executor2.Executor2;

import java.util.Set;

class StateFactoryImpl implements StateFactory {

    public ClientState create(AddonSession connection_, Executor2 executor_) {
        return new UnconnectedState(connection_, executor_);
    }

    public ClientState create(ClientStateListener listener_, Set pending_, Executor2 executor_) {
        return new ConnectedState(pending_, listener_, executor_);
    }
}
