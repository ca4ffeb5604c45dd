package app.payment2;

import messaging.BaseEvent;
import app.sessions.SessionId;

/**
 * The status of an account; it is usable when its session is a partition.
 */
public class AccountStatus extends BaseEvent {
    private SessionId account;

    public AccountStatus(SessionId account) {
        this.account = account;
    }

    public SessionId getAccount() {
        return account;
    }

    /**
     * Delegates to the account, so a null account makes this throw NullPointerException.
     */
    public boolean isUsable() {
        return account.isPartition();
    }
}
