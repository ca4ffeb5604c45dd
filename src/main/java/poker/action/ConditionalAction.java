/*
 * Betting action that first matches on type and then leaves the amount check and the adjustment to
 * a Condition. Which of amount, minAmount and maxAmount get set depends on the constructor used;
 * the others stay null, and that decides whether the action reports a range.
 */
package poker.action;

import app.i18n.Credits;

class ConditionalAction implements BettingAction
{
	private ActionType type;
	private Condition condition;
	private Credits amount;
	private Credits minAmount;
	private Credits maxAmount;
	
	ConditionalAction(ActionType type, Condition condition)
	{
		this.type = type;
		this.condition = condition;
	}

	ConditionalAction(ActionType type, Condition condition, Credits minAmount, Credits maxAmount)
	{
		this.type = type;
		this.condition = condition;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
	}

	ConditionalAction(ActionType type, Condition condition, Credits amount)
	{
		this.type = type;
		this.condition = condition;
		this.amount = amount;
	}

	public Credits getAmount()
	{
		return amount;
	}

	public Credits getMinAmount()
	{
		return minAmount;
	}

	public Credits getMaxAmount()
	{
		return maxAmount;
	}

	public boolean matches(ActionType actionType, Credits amount)
	{
		if(type.equals(actionType) == false)
			return false;

		return condition.test(amount);
	}

	public ActionType getType()
	{
		return type;
	}

	public boolean hasRange()
	{
		return ((minAmount != null) && (maxAmount != null));
	}

	/**
	 * A range whose bounds are equal, such as 50 to 50, counts as fixed rather than variable.
	 */
	public boolean hasVariableRange()
	{
		boolean result = true;

		if(hasRange() == false)
			result = false;
		else if(minAmount.equals(maxAmount))
			result = false;

		return result;
	}

	/**
	 * The type is not checked here; the condition alone shapes the amount.
	 */
	public Credits apply(Credits amount)
	{
		return condition.apply(amount);
	}
}
