package bus;

import app.log.Logger2;
import messaging.BaseEvent;
import messaging.EventListener2;

/**
 * Default listener of the outbound bus: gets the events that no proxy took, and logs them.
 */
public class DefaultListener implements EventListener2 {

    public void onUnhandled(BaseEvent event) {
        Logger2.getInstance().warn(this, "No proxy handled " + event);
    }
}
