/*
 * Holds the betting actions open to a player at one moment and answers queries over them. Each
 * query scans the array in order and takes the first action that fits, so array order decides
 * which ranged or no-limit action supplies the bounds and the clamping. Equality goes through
 * ValueComparison.sameValues and hashing through HashCalculator, and the hash is cached after the
 * first call.
 */
package poker.action;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import app.i18n.Credits;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of betting actions is the sum total of actions that a player can take
 * at any one time.
 */
public class ActionSet implements ValueProvider
{
	/**
	 * Shared instance with no actions: hasActions is false, find returns null, the min and max
	 * amounts are null, and hashCode is 0.
	 */
	public static final ActionSet EMPTY = new ActionSet(new BettingAction[] { });

	private BettingAction[] actions;
	/**
	 * -1 means the hash has not been computed yet; if the calculator itself yields -1, the hash is
	 * simply recomputed on each call.
	 */
	private int hashCache = -1;

	public ActionSet(BettingAction[] actions)
	{
		this.actions = actions;
	}

	public boolean allows(ActionType type)
	{
		return (find(type) != null);
	}

	/**
	 * Returns the first action of the given type, or null when there is none; allows depends on
	 * that null.
	 */
	public BettingAction find(ActionType type)
	{
		BettingAction result = null;

		for(BettingAction action : actions)
		{
			if(action.getType().equals(type))
			{
				result = action;
				break;
			}
		}
		
		return result;
	}

	public boolean hasAnyRange()
	{
		boolean result = false;

		for(BettingAction action : actions)
		{
			if(action.hasRange() == true)
			{
				result = true;
				break;
			}
		}
		
		return result;
	}

	public boolean hasAnyVariableRange()
	{
		boolean result = false;

		for(BettingAction action : actions)
		{
			if(action.hasVariableRange() == true)
			{
				result = true;
				break;
			}
		}
		
		return result;
	}

	public boolean matchesAny(ActionType type, Credits amount)
	{
		boolean result = false;

		for(BettingAction action : actions)
		{
			if(action.matches(type, amount))
			{
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Takes the minimum from the first action that has both bounds set, and getMaxAmount applies
	 * the same rule, so both values come from the same action; the result is null when no action
	 * has a range.
	 */
	public Credits getMinAmount()
	{
		Credits min = null;

		for(BettingAction action : actions)
		{
			if(action.hasRange() == true)
			{
				min = action.getMinAmount();
				break;
			}
		}

		return min;
	}

	public Credits getMaxAmount()
	{
		Credits max = null;

		for(BettingAction action : actions)
		{
			if(action.hasRange() == true)
			{
				max = action.getMaxAmount();
				break;
			}
		}

		return max;
	}

	/**
	 * Clamps and rounds through the first NO_LIMIT_BET or NO_LIMIT_RAISE action; with neither
	 * present, the amount passed in comes back as is.
	 */
	public Credits apply(Credits amount)
	{
		Credits result = amount;

		for(BettingAction action : actions)
		{
			if(isNoLimit(action.getType()))
			{
				result = action.apply(amount);
				break;
			}
		}

		return result;
	}

	public boolean hasActions()
	{
		return (actions.length > 0);
	}

	/**
	 * Adds each action's non-null minimum, amount, maximum and type in that order; a no-limit
	 * action with bounds 10 and 100 adds [10, 100, NO_LIMIT_BET], while a no-op action adds only
	 * its type.
	 */
	public List getValues()
	{
		List list = new ArrayList();

		for(BettingAction action : actions)
		{
			if(action.getMinAmount() != null)
				list.add(action.getMinAmount());

			if(action.getAmount() != null)
				list.add(action.getAmount());

			if(action.getMaxAmount() != null)
				list.add(action.getMaxAmount());

			if(action.getType() != null)
				list.add(action.getType());
		}

		return list;
	}

	private boolean isNoLimit(ActionType type)
	{
		boolean result = false;

		if(type.equals(ActionType.NO_LIMIT_BET) || type.equals(ActionType.NO_LIMIT_RAISE))
			result = true;

		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		return ValueComparison.sameValues(this, obj);
	}

	private void computeHashCode()
	{
		if(actions.length == 0)
		{
			hashCache = 0;
			return;
		}

		hashCache = HashCalculator.computeHash(this);
	}

	@Override
	public int hashCode()
	{
		if(hashCache == -1)
			computeHashCode();

		return hashCache;
	}
}
