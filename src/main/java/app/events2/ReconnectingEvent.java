/*
 * Event with no data; creating one writes a "Reconnecting session" debug log entry.
 */
package app.events2;

import messaging.BaseEvent;
import app.log.Logger2;

public class ReconnectingEvent extends BaseEvent {

    public ReconnectingEvent() {
        Logger2.getInstance().debug(this, "Reconnecting session");
    }
}
