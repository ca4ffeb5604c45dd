package app.payment2;

import messaging.BaseEvent;
import app.http.RequestParameters;

/**
 * Envelope. This object works as a container for a payload.
 */
public abstract class Envelope extends BaseEvent implements RequestParameters {

    /**
     * The payload is null when the no-argument constructor is used, so getPayload then returns
     * null.
     */
    private Object payload;

    public Envelope(Object payload) {
        this.payload = payload;
    }

    public Envelope() {
    }

    public Object getPayload() {
        return payload;
    }
}
