package app.payment2;

import messaging.BaseEvent;

/**
 * Acknowledge to operations
 */
public class Acknowledge extends BaseEvent {

}
