/*
 * Event with no data of its own; a receiver can act on its type alone.
 */
package app.events2;

import messaging.BaseEvent;

public class ErrorEvent extends BaseEvent {
}
