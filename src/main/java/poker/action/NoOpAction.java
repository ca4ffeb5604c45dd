/*
 * Action that carries only a type: it has no amounts and no range, never matches, and returns any
 * amount unchanged. ActionSet lookups by type find it, while matchesAny and the range queries pass
 * over it.
 */
package poker.action;

import app.i18n.Credits;

class NoOpAction implements BettingAction
{
	private ActionType type;

	NoOpAction(ActionType type)
	{
		this.type = type;
	}

	public Credits getAmount()
	{
		return null;
	}

	public Credits getMinAmount()
	{
		return null;
	}

	public Credits getMaxAmount()
	{
		return null;
	}

	public boolean matches(ActionType actionType, Credits amount)
	{
		return false;
	}

	public ActionType getType()
	{
		return type;
	}

	public boolean hasRange()
	{
		return false;
	}

	public boolean hasVariableRange()
	{
		return false;
	}

	public Credits apply(Credits amount)
	{
		return amount;
	}
}
