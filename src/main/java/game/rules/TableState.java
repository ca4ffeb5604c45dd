/*
 * Lists table phases, each with the AllowedAction values it permits, and allowsAction checks
 * membership. The card phases allow cards only. ALLOWING_BETTING allows both cards and betting.
 * Phases declared without arguments allow nothing.
 */
package game.rules;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TableState {
	DEALING_CARDS(AllowedAction.ALLOW_CARDS),
	DEALING_COMMUNITY_CARDS(AllowedAction.ALLOW_CARDS),
	HIGH_CARD_FOR_BUTTON(AllowedAction.ALLOW_CARDS),
	ALLOWING_CHANGE_CARDS(AllowedAction.ALLOW_CARDS),
	ALL_IN_SEQUENCE(AllowedAction.ALLOW_CARDS),
	ENDING_ROUND(AllowedAction.ALLOW_CARDS),
	ALLOWING_MUCKING(AllowedAction.ALLOW_CARDS),
	ALLOWING_FORCED_BRING_IN(AllowedAction.ALLOW_CARDS),
	DEALING_CARD_SEVEN_CARD_STUD(AllowedAction.ALLOW_CARDS),
	SHOWDOWN(AllowedAction.ALLOW_CARDS),
	ALLOWING_DISCARD_CARD(AllowedAction.ALLOW_CARDS),
	ALLOWING_BETTING(AllowedAction.ALLOW_CARDS, AllowedAction.ALLOW_BETTING),
	BETWEEN_ROUND,
	ALLOWING_BLINDS,
	ALLOWING_ANTES,
	UNDEFINED;

	/**
	 * A raw List, either fixed-size from Arrays.asList or the shared empty list for phases without
	 * actions.
	 */
	private List allowedActions;

	TableState() {
		// For example, BETWEEN_ROUND.allowsAction(ALLOW_CARDS) returns false because this list is
		// empty.
		allowedActions = Collections.emptyList();
	}

	TableState(AllowedAction... actions) {
		this.allowedActions = Arrays.asList(actions);
	}

	public boolean allowsAction(AllowedAction allowedAction) {
		return allowedActions.contains(allowedAction);
	}

}
