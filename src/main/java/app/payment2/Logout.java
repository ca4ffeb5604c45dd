package app.payment2;

import messaging.BaseEvent;

/**
 * Request to log out a player.
 */
public class Logout extends BaseEvent {
}
