/*
 * Condition that accepts any amount and returns it unchanged from apply.
 */
package poker.action;

import app.i18n.Credits;

class AlwaysCondition implements Condition
{
	public boolean test(Credits amount)
	{
		return true;
	}

	public Credits apply(Credits amount)
	{
		return amount;
	}
}
