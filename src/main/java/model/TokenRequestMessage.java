package model;

import messaging.BaseEvent;

/**
 * Asks the token service for a login token: posted with the user name and password typed into the
 * login form when the token service is on (login.tokenEnabled); TokenServiceClient takes it off the bus and posts the
 * token (a TextValue) or a failure back.
 */
public class TokenRequestMessage extends BaseEvent {
    private final String username;
    private final String password;

    public TokenRequestMessage(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
