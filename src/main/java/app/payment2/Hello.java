package app.payment2;

import messaging.BaseEvent;

/**
 * Hello message.
 */
public class Hello extends BaseEvent {
}
