/*
 * Events that move HandStateController's machine between idle and busted-waiting states.
 */
package app.adapter;

enum HandEvent
{
	CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION,
	HAND_COMPLETE;
}
