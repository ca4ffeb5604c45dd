/*
 * Fans each game event out to the registered listeners in the order they were added. Being a
 * GameEventListener itself, it can be passed wherever a single listener is expected. Dispatch
 * walks the list with an ArrayList iterator, so a listener must not add or remove listeners during
 * a callback, or the next iterator step throws ConcurrentModificationException.
 */
package game.events;

import app.betting.BettingOptions;
import app.client2.Deadline;
import app.i18n.Credits;
import game.rules.BlindType;
import time.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameEventDispatcher implements GameEventListener {

	/**
	 * Raw list holding GameEventListener instances; each is cast back when dispatched.
	 */
	private final List listeners = new ArrayList();
	
	public void addListener(GameEventListener listener) {
		// Duplicates are found with equals, so the same listener added twice is called once per
		// event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public void removeListener(GameEventListener listener) {
		// Removes the first equal entry; removing a listener that was never added does nothing.
		listeners.remove(listener);
	}
	
	public void onEvent(Timestamp serverTime) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			GameEventListener listener = (GameEventListener)iterator.next();
			listener.onEvent(serverTime);
		}
	}
	
	public void onEvent(Deadline deadline, Credits bigBlind, Credits smallBlind) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			GameEventListener listener = (GameEventListener)iterator.next();
			// Arguments are passed on in the same order they were received.
			listener.onEvent(deadline, bigBlind, smallBlind);
		}
	}
	
	public void onEvent(Deadline deadline, BlindType blindType, Credits amount) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			GameEventListener listener = (GameEventListener)iterator.next();
			listener.onEvent(deadline, blindType, amount);
		}
	}
	
	public void onEvent(Deadline deadline) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			GameEventListener listener = (GameEventListener)iterator.next();
			listener.onEvent(deadline);
		}
	}

	@Override
	public void onEvent(Deadline deadline, BettingOptions dynamic) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			GameEventListener listener = (GameEventListener)iterator.next();
			listener.onEvent(deadline, dynamic);
		}
	}
}
