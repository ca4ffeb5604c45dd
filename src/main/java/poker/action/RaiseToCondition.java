/*
 * Step rule: test requires divisibility by the stored amount, and apply rounds down by subtracting
 * the remainder, so with a step of 20 the value 45 becomes 40.
 */
package poker.action;

import app.i18n.Credits;

class RaiseToCondition implements Condition
{
	private Credits amount;

	public RaiseToCondition(Credits amount)
	{
		this.amount = amount;
	}
	
	public boolean test(Credits value)
	{
		if(value.isDivisibleBy(amount))
			return true;

		return false;
	}

	public Credits apply(Credits value)
	{
		Credits result = null;

		result = value.subtract(value.remainder(amount));

		return result;
	}
}
