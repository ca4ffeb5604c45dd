/*
 * Event subtype with no data, told apart from EmptyResponse only by class.
 */
package ui.response;

import messaging.BaseEvent;

public class NullResponse extends BaseEvent {
}
