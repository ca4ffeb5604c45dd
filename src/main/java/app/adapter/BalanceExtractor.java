/*
 * Reads the game container id of a table key, either from a seating indication or from the
 * tournament state, and returns -1 whenever the key is absent.
 */
package app.adapter;

import app.tournament.MyTourState;
import app.tournament.TableKey;
import app.tournament.TourState;

import app.protocol.messages.PlayerHasBeenSeatedIndication;
import app.protocol.messages.StateIndication;

public class BalanceExtractor
{
	public long getChipBalance(PlayerHasBeenSeatedIndication hand)
	{
		TableKey containerId = hand.getTable();
		if(containerId == null)
		{
			return -1;
		}

		return containerId.getGameContainerId();
	}

	/**
	 * Walks state, then tour state, then own state, then own table; a null at any step gives -1,
	 * the same value as a missing table key.
	 */
	public long getChipBalanceFromTable(StateIndication state)
	{
		TourState myState = state.getTourState();
		if(myState != null)
		{
			MyTourState myTourState = myState.getMyState();
			if(myTourState != null)
			{
				TableKey containerId = myTourState.getMyTable();
				if(containerId == null)
				{
					return -1;
				}

				return containerId.getGameContainerId();
			}
		}

		return -1;
	}
}
