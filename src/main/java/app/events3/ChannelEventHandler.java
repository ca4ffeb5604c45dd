/*
 * Forwards each timestamped event to an event bus, wrapping it in an ItemKey built from that event
 * before posting.
 */
package app.events3;

import messaging.EventBus;
import app.item.ItemKey;
import data.history.TimestampedEvent;

public class ChannelEventHandler implements EventHandler {
    private final EventBus channel;

    public ChannelEventHandler(EventBus channel) {
        this.channel = channel;
    }

    public void handle(TimestampedEvent e) {
        channel.post(new ItemKey(e));
    }
}
