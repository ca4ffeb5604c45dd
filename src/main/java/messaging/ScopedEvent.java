package messaging;

/**
 * An event together with the address it is meant for. Posting it on an {@link EventBus} delivers
 * the wrapped event to the listeners registered under the address.
 */
public class ScopedEvent extends BaseEvent {
    private final SettingsHolder address;
    private final BaseEvent event;

    public ScopedEvent(SettingsHolder address, BaseEvent event) {
        this.address = address;
        this.event = event;
    }

    public SettingsHolder getAddress() {
        return address;
    }

    public BaseEvent getEvent() {
        return event;
    }

    public String toString() {
        return "ScopedEvent[" + address + ", " + event + "]";
    }
}
