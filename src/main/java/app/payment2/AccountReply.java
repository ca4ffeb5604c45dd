/*
 * Event carrying an account's SessionId, stored as given by the constructor and returned by
 * getAccount.
 */
package app.payment2;

import messaging.BaseEvent;
import app.sessions.SessionId;

/**
 * Account reply.
 */
public class AccountReply extends BaseEvent {
    private SessionId account;

    public AccountReply(SessionId account) {
        this.account = account;
    }

    public SessionId getAccount() {
        return account;
    }
}
