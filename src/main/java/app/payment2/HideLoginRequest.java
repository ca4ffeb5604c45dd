package app.payment2;

import messaging.BaseEvent;

/**
 * HideLoginRequest message.
 */
public class HideLoginRequest extends BaseEvent {
}
