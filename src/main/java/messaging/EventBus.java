package messaging;

import app.lobby5.LobbyId;
import app.sessions.SessionId;

/**
 * The application message bus. Listeners are registered under an address ({@link SettingsHolder});
 * an event posted to an address reaches the listeners registered under it. An event posted without
 * an address reaches every listener once, and a {@link ScopedEvent} is delivered to its own
 * address. Events that reach no listener method go to the default listener, if one is set.
 */
public interface EventBus {

    void post(BaseEvent event);

    void post(SessionId address, BaseEvent event);

    void post(LobbyId address, BaseEvent event);

    void register(SettingsHolder address, EventListener2 listener);

    /**
     * The listener receives every event, whatever its address.
     */
    void register(EventListener2 listener);

    /**
     * Removes every listener registered under the address.
     */
    void unregister(SettingsHolder address);

    void setDefaultListener(EventListener2 listener);

    boolean hasListener(SessionId address);
}
