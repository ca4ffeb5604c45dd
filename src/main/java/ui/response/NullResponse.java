package ui.response;

import event.BaseEvent;

/**
 * Marker event with no data.
 */
public class NullResponse extends BaseEvent {
}
