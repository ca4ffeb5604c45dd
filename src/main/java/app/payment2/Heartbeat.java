package app.payment2;

import messaging.BaseEvent;

/**
 * Heartbeat message.
 */
public class Heartbeat extends BaseEvent {
}
