package app.payment2;

import messaging.BaseEvent;

/**
 * User login task
 */
public class Login extends BaseEvent {
}
