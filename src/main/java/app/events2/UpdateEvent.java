/*
 * Event with no data; receivers act on its type alone.
 */
package app.events2;

import messaging.BaseEvent;

public class UpdateEvent extends BaseEvent {
}
