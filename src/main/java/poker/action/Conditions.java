/*
 * Factory for conditions. rangeWithAmount applies a range clamp and then a step rounding, so for
 * 45 with range 10 to 100 and step 20, apply yields 40.
 */
package poker.action;

import app.i18n.Credits;

public class Conditions
{
	public static Condition alwaysTrue()
	{
		return new AlwaysCondition();
	}
	
	public static Condition rangeWithAmount(Credits min, Credits max, Credits amount)
	{
		return allOf(new BetRangeCondition(min, max), new RaiseToCondition(amount));
	}

	private static Condition allOf(Condition condition1, Condition condition2)
	{
		Condition[] conditions = new Condition[] { condition1, condition2 };

		return new CompositeCondition(conditions);
	}
}
