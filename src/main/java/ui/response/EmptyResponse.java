package ui.response;

import event.BaseEvent;

/**
 * Marker event with no data.
 */
public class EmptyResponse extends BaseEvent {
}
