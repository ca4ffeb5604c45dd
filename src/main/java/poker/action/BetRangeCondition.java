/*
 * Keeps amounts inside a minimum and a maximum: test asks Credits.isBetween, and apply moves an
 * out-of-range amount to the nearer bound.
 */
package poker.action;

import app.i18n.Credits;

class BetRangeCondition implements Condition
{
	private Credits min;
	private Credits max;

	public BetRangeCondition(Credits min, Credits max)
	{
		this.min = min;
		this.max = max;
	}
	
	public boolean test(Credits amount)
	{
		return amount.isBetween(min, max);
	}

	/**
	 * With bounds 10 and 100, 150 becomes 100, 5 becomes 10 and 40 stays 40.
	 */
	public Credits apply(Credits amount)
	{
		Credits result = null;

		if(amount.isGreaterThan(max))
			result = new Credits(max);
		else if(amount.isLessThan(min))
			result = new Credits(min);
		else
			result = new Credits(amount);

		return result;
	}
}
