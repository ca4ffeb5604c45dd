package poker.action;

import app.i18n.Credits;

/**
 * A betting action represents a single possible action that a player can
 * take during his turn.
 */
public interface BettingAction
{
	Credits getAmount();

	Credits getMinAmount();

	Credits getMaxAmount();

	/**
	 * Checks both the type and the amount; no-op actions never match anything.
	 */
	boolean matches(ActionType type, Credits amount);

	ActionType getType();

	boolean hasRange();

	boolean hasVariableRange();

	Credits apply(Credits amount);
}
