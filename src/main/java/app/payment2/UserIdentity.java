/*
 * Event pairing a LinkResponse identity with a UUID; both references are final and returned
 * exactly as passed to the constructor.
 */
package app.payment2;

import messaging.BaseEvent;
import app.links.LinkResponse;
import java.util.UUID;

public class UserIdentity extends BaseEvent {
    private final LinkResponse identity;
    private final UUID uuid;

    public UserIdentity(LinkResponse identity, UUID uuid) {
        this.identity = identity;
        this.uuid = uuid;
    }

    public LinkResponse getIdentity() {
        return identity;
    }

    public UUID getUuid() {
        return uuid;
    }
}
