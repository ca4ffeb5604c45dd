package messaging;

import app.proxy.SerializableBase;

/**
 * Root of every event that travels on the {@link EventBus}. It carries no data itself; each
 * subclass holds its own fields, and the bus picks the listener methods by the event's class.
 */
public abstract class BaseEvent extends SerializableBase {

    protected BaseEvent() {
    }
}
