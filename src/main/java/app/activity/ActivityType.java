/*
 * Lists the kinds of table activity and turns a betting action into one of them. The all-in flag
 * is checked before the action type, so an all-in bet, call or raise always becomes
 * ALL_IN_ACTIVITY.
 */
package app.activity;

import app.betting.BettingAction;

public enum ActivityType {
	NULL_ACTIVITY,
	ANTE_ACTIVITY,
	BLIND_ACTIVITY,
	REFUSE_BLIND_ACTIVITY,
	BRING_IN_ACTIVITY,
	FOLD_ACTIVITY,
	CHECK_ACTIVITY,
	BET_ACTIVITY,
	CALL_ACTIVITY,
	RAISE_ACTIVITY,
	SHOW_CARDS_ACTIVITY,
	MUCK_CARDS_ACTIVITY,
	ALL_IN_ACTIVITY,
	STAND_ACTIVITY,
	SWAP_ACTIVITY;

	public static ActivityType fromBetAction (BettingAction betAction) {
		if (betAction.isAllIn()) {
			return ALL_IN_ACTIVITY;
		}

		switch (betAction.getActionType()) {
			case ACTIVITY_ANTE:
				return ANTE_ACTIVITY;
			case ACTIVITY_BLIND:
				return BLIND_ACTIVITY;
			case ACTIVITY_BRING_IN:
				return BRING_IN_ACTIVITY;
			case ACTIVITY_FOLD:
				return FOLD_ACTIVITY;
			case ACTIVITY_CHECK:
				return CHECK_ACTIVITY;
			case ACTIVITY_CALL:
				return CALL_ACTIVITY;
			case ACTIVITY_BET:
				return BET_ACTIVITY;
			case ACTIVITY_RAISE:
				return RAISE_ACTIVITY;
		}

		// An action type with no case here ends up at this point; with assertions disabled, the
		// caller gets NULL_ACTIVITY rather than an exception.
		assert false: "Unknown bet action";
		return NULL_ACTIVITY;
	}
}
