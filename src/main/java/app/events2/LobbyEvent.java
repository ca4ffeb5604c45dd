package app.events2;

import app.event.BaseEvent;

/**
 * Marker event with no data; listeners react to its type alone.
 */
public class LobbyEvent extends BaseEvent {
}
