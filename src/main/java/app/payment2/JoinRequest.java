package app.payment2;

import java.util.Set;

import messaging.BaseEvent;

/**
 * Player properties seen on an india channel, posted upward by IndiaChannelProxy: for one player
 * either the full property set of the channel state (update false; the two other sets empty) or a
 * change (update true) with the properties added, the properties updated and the keys removed.
 */
public class JoinRequest extends BaseEvent {

    private final String channelName;
    private final String userName;
    private final Set properties;
    private final Set updated;
    private final Set removed;
    private final boolean update;

    public JoinRequest(String channelName, String userName, Set properties, Set updated, Set removed, boolean update) {
        this.channelName = channelName;
        this.userName = userName;
        this.properties = properties;
        this.updated = updated;
        this.removed = removed;
        this.update = update;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUserName() {
        return userName;
    }

    public Set getProperties() {
        return properties;
    }

    public Set getUpdated() {
        return updated;
    }

    public Set getRemoved() {
        return removed;
    }

    public boolean isUpdate() {
        return update;
    }

    public String toString() {
        return "JoinRequest[" + channelName + ", " + userName + ", " + properties + ", " + updated + ", " + removed
                + ", update=" + update + "]";
    }
}
