/*
 * Reply event carrying a SessionInfoRequest from the session supervisor package as its limit,
 * stored unchanged.
 */
package app.payment2;

import messaging.BaseEvent;
import session.supervisor.SessionInfoRequest;

/**
 * Limit request reply
 */
public class LimitReply extends BaseEvent {
    private SessionInfoRequest limit;

    public LimitReply(SessionInfoRequest limit) {
        this.limit = limit;
    }

    public SessionInfoRequest getLimit() {
        return limit;
    }
}
