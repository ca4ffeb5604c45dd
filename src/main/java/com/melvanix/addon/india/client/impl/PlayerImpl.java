/*
 * Holds a nickname and a property set behind the ClientInfo interface. The set passed in is stored
 * and returned as the same reference, so later changes to it show through getChannels and
 * toString.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ClientInfo;
import java.util.Set;

class PlayerImpl implements ClientInfo {
    private final String nickname;
    private final Set properties;

    public PlayerImpl(String nickname0, Set properties0) {
        nickname = nickname0;
        properties = properties0;
    }

    public Set getChannels() {
        return properties;
    }

    public String getName() {
        return nickname;
    }

    public String toString() {
        return "[Player: nickname=" + nickname + ", " + properties.toString() + "]";
    }
}
