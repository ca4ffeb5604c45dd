package app.payment2;

import messaging.BaseEvent;

/**
 * Account reset.
 */
public class Reset extends BaseEvent {
}
