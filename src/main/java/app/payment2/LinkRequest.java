package app.payment2;

import messaging.BaseEvent;

import app.links.ParamMap;

import java.util.UUID;

/**
 * Asks for the URL of a named link. The id comes back with the answer (UserIdentity), so the
 * sender can match the two.
 */
public class LinkRequest extends BaseEvent {
    private final String name;
    private final UUID id;
    private final ParamMap params;

    public LinkRequest(String name, UUID id, ParamMap params) {
        this.name = name;
        this.id = id;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public UUID getId() {
        return id;
    }

    public ParamMap getParams() {
        return params;
    }

    public String toString() {
        // The parameters carry the session token, so only their names are shown.
        return "LinkRequest[" + name + ", " + id + ", " + params.keySet() + "]";
    }
}
