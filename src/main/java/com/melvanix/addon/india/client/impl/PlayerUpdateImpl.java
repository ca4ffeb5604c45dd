/*
 * Describes one player's change as three sets (added, updated and removed) plus the nickname,
 * exposed through ClientDetails. Each set is kept as the reference passed in.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ClientDetails;
import java.util.Set;

class PlayerUpdateImpl  implements ClientDetails {
    private final Set added;
    private final Set updated;
    private final Set removed;
    private final String nickname;

    public PlayerUpdateImpl(String nickname, Set added0, Set updated0, Set removed0) {
        added = added0;
        updated = updated0;
        removed = removed0;
        this.nickname = nickname;
    }

    public String getName() {
        return nickname;
    }

    /**
     * getChannels returns the added set, getFilterIds returns the updated set, and getExcludedIds
     * returns the removed set.
     */
    public Set getChannels() {
        return added;
    }

    public Set getFilterIds() {
        return updated;
    }

    public Set getExcludedIds() {
        return removed;
    }

    public String toString() {
        return "[PlayerUpdate: nickname=" + nickname + ", added=" + added + ", updated=" + updated
               + ", removed=" + removed + "]";
    }
}
