package app.payment2;

import messaging.BaseEvent;

/**
 * Cancel request.
 */
public class Cancel extends BaseEvent {
}
