package app.payment2;

import messaging.BaseEvent;

/**
 * Disconnect message
 */
public class Disconnect extends BaseEvent {
}
