/*
 * Request parameter event whose getValues returns a fresh single-element array holding "1.0".
 */
package app.payment2;

import messaging.BaseEvent;
import app.http.RequestParameters;

/**
 * User client version
 */
public class ClientVersion extends BaseEvent implements RequestParameters {
    public String[] getValues() {
        return new String[] {"1.0"};
    }
}
