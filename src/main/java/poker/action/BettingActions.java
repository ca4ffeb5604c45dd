/*
 * Builds betting actions and checks each type against the family its factory accepts, throwing
 * IllegalArgumentException for any other type. FOLD and CHECK get an always-true condition, the
 * limit family gets a fixed amount with an always-true condition, and the no-limit pair gets a
 * range-plus-step condition. createNoOp and createAll do no type check. The membership sets are
 * rebuilt on each check.
 */
package poker.action;

import app.i18n.Credits;

import java.util.HashSet;
import java.util.Set;

public class BettingActions
{
	public static BettingAction create(ActionType type)
	{
		if(isNonCostly(type) == false)
			throw new IllegalArgumentException("The specified type is not a valid non-costly action: " + type);

		Condition condition = Conditions.alwaysTrue();

		return new ConditionalAction(type, condition);
	}

	public static BettingAction createLimited(ActionType type, Credits amount)
	{
		if(isLimitType(type) == false)
			throw new IllegalArgumentException("The specified type is not a valid limit-action: " + type);

		Condition condition = Conditions.alwaysTrue();

		return new ConditionalAction(type, condition, amount);
	}

	/**
	 * Only min and max are stored on the action; amount goes into the step condition alone, so
	 * getAmount on the result is null.
	 */
	public static BettingAction createNoLimit(ActionType type, Credits min, Credits max, Credits amount)
	{
		if(isNoLimitType(type) == false)
			throw new IllegalArgumentException("The specified type is not a valid no-limit-action: " + type);

		Condition condition = Conditions.rangeWithAmount(min, max, amount);

		return new ConditionalAction(type, condition, min, max);
	}

	public static BettingAction createNoOp(ActionType type)
	{
		return new NoOpAction(type);
	}

	static boolean isNonCostly(ActionType type)
	{
		Set set = new HashSet();

		set.add(ActionType.FOLD);
		set.add(ActionType.CHECK);

		return set.contains(type);
	}

	static boolean isLimitType(ActionType type)
	{
		Set set = new HashSet();

		set.add(ActionType.CALL);
		set.add(ActionType.LIMIT_BET);
		set.add(ActionType.LIMIT_RAISE);
		set.add(ActionType.SMALL_BRINGIN);
		set.add(ActionType.BIG_BRINGIN);

		return set.contains(type);
	}

	static boolean isNoLimitType(ActionType type)
	{
		Set set = new HashSet();

		set.add(ActionType.NO_LIMIT_BET);
		set.add(ActionType.NO_LIMIT_RAISE);

		return set.contains(type);
	}

	/**
	 * Each element is a no-op action, so a set built from these reports no ranges and matchesAny
	 * is false for all of them.
	 */
	public static BettingAction[] createAll(ActionType[] types)
	{
		BettingAction[] actions = new BettingAction[types.length];
		int i;

		for(i=0;i < actions.length;i++)
			actions[i] = createNoOp(types[i]);

		return actions;
	}
}
