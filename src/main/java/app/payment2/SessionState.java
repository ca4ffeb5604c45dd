/*
 * Event carrying an authentication SupervisorResponse, fixed at construction, plus a SessionId
 * account that is set later through setAccount.
 */
package app.payment2;

import messaging.BaseEvent;
import app.sessions.SessionId;
import app.session.supervisor.SupervisorResponse;

/**
 * The response from authentication with an user supervisor.
 */
public class SessionState extends BaseEvent {
    private SupervisorResponse session;

    public SessionState(SupervisorResponse session) {
        this.session = session;
    }

    public SupervisorResponse getSession() {
        return session;
    }

    /**
     * Starts null until setAccount is called; it is held independently of the response.
     */
    private SessionId account;

    public SessionId getAccount() {
        return account;
    }

    public void setAccount(SessionId account) {
        this.account = account;
    }
}
