/*
 * Combines conditions: test is true only when all of them pass, and apply feeds each condition's
 * output into the next in array order.
 */
package poker.action;

import app.i18n.Credits;

class CompositeCondition implements Condition
{
	private Condition[] conditions;

	public CompositeCondition(Condition[] conditions)
	{
		this.conditions = conditions;
	}
	
	public boolean test(Credits amount)
	{
		boolean result = true;

		// Every condition is evaluated, with no stop at the first failure; an empty array passes.
		for(int i=0;i < conditions.length;i++)
		{
			if(conditions[i].test(amount) == false)
				result = false;
		}

		return result;
	}

	public Credits apply(Credits amount)
	{
		Credits result = new Credits(amount);

		for(Condition condition : conditions)
			result = condition.apply(result);

		return result;
	}
}
