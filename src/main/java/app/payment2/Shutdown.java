package app.payment2;

import messaging.BaseEvent;

/**
 * Shutdown message.
 */
public class Shutdown extends BaseEvent {
}
