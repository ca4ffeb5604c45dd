package app.payment2;

import messaging.BaseEvent;

/**
 * Status message.
 */
public class Status extends BaseEvent {
}
