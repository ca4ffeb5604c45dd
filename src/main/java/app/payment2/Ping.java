package app.payment2;

import messaging.BaseEvent;

/**
 * Ping message.
 */
public class Ping extends BaseEvent {
}
