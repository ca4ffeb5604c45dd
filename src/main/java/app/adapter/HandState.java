/*
 * States of HandStateController's machine: idle, or busted and waiting for hand completion.
 */
package app.adapter;

enum HandState
{
	IDLE,
	BUSTED_WAITING_FOR_HAND_COMPLETE;
}
