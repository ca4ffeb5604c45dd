/*
 * Holds one id together with its items, level schedule, entry list and betting type. Items are
 * read only through a read-only view, but addItems and removeItems change them in place. The
 * schedule, entries and betting type are returned exactly as stored.
 */
package app.model.snapshot;

import app.model.LevelSchedule;
import game.rules.BettingType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ModelSnapshot
	{
	/* @static @final @declaration */

	/* @static @declaration */

	/* @attributes */
	private long id;
	/**
	 * Stored as passed, so it must support addAll and removeAll for addItems and removeItems to
	 * work.
	 */
	private Collection items;
	private LevelSchedule stats;
	private BettingType limit;
	private List entries;

	/* @constructors */
	/*------------------------------------------------------------------------------------------------*/
	public ModelSnapshot(long id, Collection items, LevelSchedule stats, List entries, BettingType limit)
		{
		/*------------------------------------------------------------------------------------------------*/      this.id = id;
		this.items = items;
		this.stats = stats;
		this.limit = limit;
		this.entries = entries;
		}

	/* @operations */
	/*------------------------------------------------------------------------------------------------*/
	public long getId() {
	/*------------------------------------------------------------------------------------------------*/      	return id;
		}

	/*------------------------------------------------------------------------------------------------*/
	public Collection getItems()
	/*------------------------------------------------------------------------------------------------*/
		{
		// The view wraps the same collection, so it reflects later additions and removals.
		return Collections.unmodifiableCollection(this.items);
		}

	/*------------------------------------------------------------------------------------------------*/
	public void addItems(Collection models)
	/*------------------------------------------------------------------------------------------------*/
		{
		// How duplicates are handled depends on the collection: a HashSet ignores them and a list
		// keeps them.
		this.items.addAll(models);
		}

	/*------------------------------------------------------------------------------------------------*/
	public void removeItems(Collection models)
	/*------------------------------------------------------------------------------------------------*/
		{
		// removeAll drops every element that equals one in models.
		this.items.removeAll(models);
		}

	public LevelSchedule getStats()
		{
		return this.stats;
		}

	public BettingType getLimit()
		{
		return this.limit;
		}

	public List getEntries()
		{
		// Returned as stored, so callers can change the snapshot's list.
		return this.entries;
		}
	}
