package app.action;

import app.records.SittingState;

/**
 * How a seat's sitting state change reads in the dealer log: a player who was taking part and is
 * now idle has sat out (left the game, not the seat); an idle player who takes part again has
 * returned.
 */
final class PlayerStateRules {

	private PlayerStateRules() {
	}

	/**
	 * Sitting out: from any state that takes part in the game to idle.
	 */
	static boolean isSitOutTransition(SittingState previous, SittingState next) {
		return previous.isActive() && !previous.isIdle() && next.isIdle();
	}

	/**
	 * Sitting back in: from idle to a state that takes part in the game.
	 */
	static boolean isReturnTransition(SittingState previous, SittingState next) {
		return previous.isIdle() && next.isActive() && !next.isIdle();
	}

	static boolean isIdle(SittingState state) {
		return state.isIdle();
	}

	static boolean isWaitingForBigBlind(SittingState state) {
		return state == SittingState.WAITING_FOR_BIG_BLIND;
	}
}
