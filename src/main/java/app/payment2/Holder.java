/*
 * Event wrapping an AuthenticationInfo from the login3 package, stored as given and returned by
 * getSource.
 */
package app.payment2;

import messaging.BaseEvent;
import app.login3.AuthenticationInfo;

/**
 * Holds the authentication info.
 */
public class Holder extends BaseEvent {
    private AuthenticationInfo source;

    public Holder(AuthenticationInfo source) {
        this.source = source;
    }

    public AuthenticationInfo getSource() {
        return source;
    }
}
