package app.chat2;

/**
 * Part of the state machine describing the
 * state of a chat window.
 */
enum ChatState {

	/**
	 * This state means the chat panel is enabled and active as normal.
	 */
	DEFAULT,

	/**
	 * This state means a player has been eliminated, and
	 * chat stays available until a timeout moves the state
	 * back to {@link #DEFAULT}.
	 */
	ELIMINATED_WAITING_FOR_TIMEOUT,
}
