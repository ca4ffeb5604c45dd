/*
 * Event with no fields of its own; only its type carries meaning.
 */
package app.events2;

import messaging.BaseEvent;

public class ShutdownEvent extends BaseEvent {
}
