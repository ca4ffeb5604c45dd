/*
 * Event carrying a session token string, stored as given and returned by getToken.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * Identifies a session
 */
public class SessionToken extends BaseEvent {
    private final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
