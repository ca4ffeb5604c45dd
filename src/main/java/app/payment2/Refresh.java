package app.payment2;

import messaging.BaseEvent;

/**
 * Refresh message.
 */
public class Refresh extends BaseEvent {
}
