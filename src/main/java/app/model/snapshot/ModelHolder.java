/*
 * Holds the current ModelSnapshot and, after every change, notifies registered ModelListeners with
 * the snapshot id. It starts with the listener given to the constructor and an EmptyModelSnapshot.
 * update replaces the snapshot, addItems and removeItems change it in place, and reset swaps in a
 * new empty one. Reads pass through to whichever snapshot is current.
 */
package app.model.snapshot;

import app.model.LevelSchedule;
import game.rules.BettingType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelHolder
	{
/* @attributes */
	private Set listeners;
	/**
	 * Never null, because it is set to an EmptyModelSnapshot at construction and on reset.
	 */
	private ModelSnapshot model;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		public ModelHolder(ModelListener initial)
/*------------------------------------------------------------------------------------------------*/
			{
				this.listeners = new HashSet();
				// Because this is a HashSet, adding the same listener twice keeps only one copy,
				// and the order of notification is not defined.
				this.listeners.add(initial);
				this.model = new EmptyModelSnapshot();
			}

/* @operations */

/*------------------------------------------------------------------------------------------------*/
	public void update(long id, Collection games, LevelSchedule stats, List entries, BettingType limit)
/*------------------------------------------------------------------------------------------------*/
		{
		// ModelSnapshot stores the given collection without copying it, so later addItems and
		// removeItems calls change the caller's collection as well.
		this.model = new ModelSnapshot(id, games, stats, entries, limit);
		this.notifyListeners(id);
		}

/*------------------------------------------------------------------------------------------------*/
	public void addItems(Collection games)
/*------------------------------------------------------------------------------------------------*/
		{
		// Before any update, the current snapshot is the empty one, which ignores the change, but
		// listeners are still notified, with id -1.
		this.model.addItems(games);
		this.notifyListeners(this.model.getId());
		}

/*------------------------------------------------------------------------------------------------*/
	public void removeItems(Collection games)
/*------------------------------------------------------------------------------------------------*/			
		{
		this.model.removeItems(games);
		this.notifyListeners(this.model.getId());
		}

/*------------------------------------------------------------------------------------------------*/
	public Collection getItems(long id)
/*------------------------------------------------------------------------------------------------*/
		{
		// Returns the current snapshot's read-only view of its items.
		return this.model.getItems();
		}

/*------------------------------------------------------------------------------------------------*/
	public LevelSchedule getStats()
/*------------------------------------------------------------------------------------------------*/
		{
		// Returns null while the holder is empty, because EmptyModelSnapshot.getStats returns
		// null.
		return this.model.getStats();
		}

/*------------------------------------------------------------------------------------------------*/
	public void reset()
/*------------------------------------------------------------------------------------------------*/
		{
		this.model = new EmptyModelSnapshot();
		// Listeners receive -1, the id of the empty snapshot.
		this.notifyListeners(this.model.getId());
		}

/*------------------------------------------------------------------------------------------------*/
	public void addListener(ModelListener listener)
/*------------------------------------------------------------------------------------------------*/
		{
		this.listeners.add(listener);
		}

/*------------------------------------------------------------------------------------------------*/
	public BettingType getLimit()
/*------------------------------------------------------------------------------------------------*/
		{
		return this.model.getLimit();
		}

/*------------------------------------------------------------------------------------------------*/
	private void notifyListeners(long id)
/*------------------------------------------------------------------------------------------------*/
		{
		// Each listener is called directly on the caller's thread after the snapshot has changed,
		// so it can read the new state.
		for (Iterator iter = this.listeners.iterator(); iter.hasNext();)
			{
			ModelListener listener = (ModelListener) iter.next();
			listener.onModelChanged(id);
			}
		}

		public List getEntries()
			{
				return this.model.getEntries();
			}
	}
