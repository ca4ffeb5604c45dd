/*
 * States of CardSwapController's machine: idle, or waiting for the user.
 */
package app.adapter;

enum CardSwapState
{
	START,
	WAIT_FOR_USERS_TURN;
}
