package app.events2;

import messaging.BaseEvent;
import common.StreamSerializable;

/**
 * The constructor stores the model reference as given, and getModel returns that same reference.
 */
public class ModelEvent extends BaseEvent {

    private StreamSerializable model;

    public ModelEvent(StreamSerializable model) {
        this.model = model;
    }

    public StreamSerializable getModel() {
        return model;
    }
}
