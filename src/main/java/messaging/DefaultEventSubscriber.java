package messaging;

import app.log.Logger2;

/**
 * Registered for every event on the global bus; it logs each event it sees.
 */
public class DefaultEventSubscriber implements EventListener2 {

    public void onEvent(BaseEvent event) {
        Logger2.getInstance().debug(this, "Event " + event);
    }
}
