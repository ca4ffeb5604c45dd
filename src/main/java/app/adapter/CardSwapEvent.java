/*
 * Events that CardSwapController feeds into its card-swap state machine.
 */
package app.adapter;

enum CardSwapEvent
{
	START_CHANGING_CARDS_AT_TABLE,
	NEXT_PLAYER_IS_USER,
	NEXT_PLAYER_IS_OTHER,
	USER_SWAPPED_CARDS;
}
