package app.payment2;

import messaging.BaseEvent;

/**
 * Pause request.
 */
public class Pause extends BaseEvent {
}
