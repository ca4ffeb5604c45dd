/*
 * A placeholder snapshot with id -1, no items, an empty level schedule and no-limit betting. Its
 * add and remove methods do nothing, so it always stays empty, and getStats returns null.
 */
package app.model.snapshot;

import app.model.LevelSchedule;
import app.model.LevelUpRule;
import game.rules.BettingType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class EmptyModelSnapshot extends ModelSnapshot
	{
/*------------------------------------------------------------------------------------------------*/
		public EmptyModelSnapshot()
/*------------------------------------------------------------------------------------------------*/
			{
				// The schedule passed to the superclass is never handed out, because getStats is
				// overridden to return null.
				super(-1,
							new HashSet(),
							new LevelSchedule(new ArrayList(), new LevelUpRule(3,0,0L)),
							new ArrayList(), BettingType.NO_LIMIT);
			}

/*------------------------------------------------------------------------------------------------*/
		@Override
		public long getId()
/*------------------------------------------------------------------------------------------------*/
			{
				return -1;
			}

/*------------------------------------------------------------------------------------------------*/
		@Override
		public Collection getItems()
/*------------------------------------------------------------------------------------------------*/
			{
				// Returns the superclass's read-only view of the empty set created in the
				// constructor.
				return super.getItems();
			}

/*------------------------------------------------------------------------------------------------*/
		@Override
		public void addItems(Collection models)
/*------------------------------------------------------------------------------------------------*/
			{
			}

/*------------------------------------------------------------------------------------------------*/
		@Override
		public void removeItems(Collection models)
/*------------------------------------------------------------------------------------------------*/
			{
			}

		/**
		 * Callers have to handle null here, while a ModelSnapshot returns whatever schedule it was
		 * built with.
		 */
		@Override
		public LevelSchedule getStats()
			{
				return null;
			}
	}
