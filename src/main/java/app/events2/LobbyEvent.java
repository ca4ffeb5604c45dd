/*
 * Event with no fields; its class is all it carries.
 */
package app.events2;

import messaging.BaseEvent;

public class LobbyEvent extends BaseEvent {
}
