package app.client2;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.EventListenerList;

import app.events5.NoDuplicateEventListenerList;
import app.events5.TableChangeEvent;
import app.events5.TableEventListener;
import app.log.Logger2;
import crash.report.CrashReporter;
import game.waitinglist.WaitingListId;
import tournament.model.TournamentKey;

/**
 * Simple class that manages event (tournament or SNG) and player state changes.
 */
public class TourRegistrationManager
{
	/**
	 * Used only to report exceptions thrown by listeners in fireStateChanged.
	 */
	private CrashReporter owner;

	public TourRegistrationManager(CrashReporter owner)
	{
		super();
		this.owner = owner;
	}

	private EventListenerList listeners = new NoDuplicateEventListenerList();
	/**
	 * Maps each tournament key to its registration state; an absent key reads as UNREGISTERED.
	 */
	private Map eventStates = new HashMap();
	private Map playerStates = new HashMap();

	/**
	 * Synchronous call to update registration state.
	 * @return TRUE, if state actually changed; FALSE if already set as given
	 */
	public boolean updateState(TournamentKey tournamentKey,
			RegistrationState updatedState)
	{
		RegistrationState currentState = getState(tournamentKey);
		// Compares by reference, so setting the value already stored fires nothing and returns
		// false.
		boolean changed = currentState != updatedState;
		if (changed)
		{
			eventStates.put(tournamentKey, updatedState);
			fireStateChanged(tournamentKey, currentState, updatedState);
		}
		return changed;
	}

	/** Request registration state for the given key. Returns UNREGISTERED if none registered. */
	public RegistrationState getState(TournamentKey tournamentKey)
	{
		// containsKey decides, so a key stored with a null state returns null rather than
		// UNREGISTERED.
		if (eventStates.containsKey(tournamentKey))
		{
			return (RegistrationState) eventStates.get(tournamentKey);
		}
		return RegistrationState.UNREGISTERED;
	}

	/** Sets a player's registration state. */
	public void setPlayerState(WaitingListId playerKey,
			RegistrationState updatedState)
	{
		// Fires no event, unlike updateState.
		playerStates.put(playerKey, updatedState);
	}

	/** Returns state of a player for the given key. Returns UNREGISTERED if none registered. */
	public RegistrationState getPlayerState(WaitingListId playerKey)
	{
		if (playerStates.containsKey(playerKey))
		{
			return (RegistrationState) playerStates.get(playerKey);
		}
		return RegistrationState.UNREGISTERED;
	}

	/** Set as registered all events in the array. Clears previous values first. */
	public void registerStates(TournamentKey[] registrations)
	{
		eventStates.clear();
		for (TournamentKey key : registrations)
		{
			// The map was just cleared, so oldState is UNREGISTERED unless the key appeared
			// earlier in the array; a duplicate key still fires a second event.
			RegistrationState oldState = getState(key);
			eventStates.put(key, RegistrationState.REGISTERED);
			fireStateChanged(key, oldState, RegistrationState.REGISTERED);
		}
	}

	/** Set as registered all players in the array. Clears previous values first. */
	public void registerPlayers(WaitingListId[] registrations)
	{
		// Unlike registerStates, no listener is notified here.
		playerStates.clear();
		for (WaitingListId key : registrations)
		{
			playerStates.put(key, RegistrationState.REGISTERED);
		}
	}

	public void addListener(TableEventListener listener)
	{
		listeners.add(TableEventListener.class, listener);
	}

	public void fireStateChanged(TournamentKey key, RegistrationState oldState,
			RegistrationState updatedState)
	{
		Object[] listeners = this.listeners.getListenerList();
		// The list holds class and listener pairs; stepping back by two from the end notifies the
		// most recently added listener first.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			try
			{
				if (listeners[i] == TableEventListener.class)
				{
					TableChangeEvent event = new TableChangeEvent(key, oldState, updatedState);
					((TableEventListener) listeners[i + 1]).onEvent(event);
				}
			}
			catch (Exception e)
			{
				Logger2.getInstance().exception(e);
				owner.reportException("TourRegistrationManager listener exception", e, false);
			}
		}
	}
}
