package records;

import app.sessions.SessionId;
import common.StreamSerializable;
import messaging.BaseEvent;

/**
 * Base of the binary protocol messages (u16 type id followed by the fields). A message received
 * from the server is created for the session it belongs to and then reads its body with
 * {@link #read}; an outgoing one writes its type id and fields with {@link #write}.
 */
public abstract class DataRecord extends BaseEvent implements StreamSerializable {
    private SessionId sessionId;

    protected DataRecord() {
    }

    protected DataRecord(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The session the message came from; null for messages built without one.
     */
    public SessionId getSessionId() {
        return sessionId;
    }
}
