/*
 * Reply event carrying a supervisor Quota, stored as given and returned by getQuota.
 */
package app.payment2;

import messaging.BaseEvent;
import session.supervisor.Quota;

/**
 * Quota reply
 */
public class QuotaReply extends BaseEvent {
    private Quota quota;

    public QuotaReply(Quota quota) {
        this.quota = quota;
    }

    public Quota getQuota() {
        return quota;
    }
}
