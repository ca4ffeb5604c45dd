/*
 * Rule on an amount: test accepts or rejects it, and apply yields an adjusted amount.
 */
package poker.action;

import app.i18n.Credits;

public interface Condition
{
	boolean test(Credits amount);

	Credits apply(Credits amount);
}
