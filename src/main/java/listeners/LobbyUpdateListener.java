package listeners;

import messaging.EventListener2;

/**
 * Bus listener for the lobby list updates: the bus hands each update to the implementer's method
 * that takes its type.
 */
public interface LobbyUpdateListener extends EventListener2 {
}
