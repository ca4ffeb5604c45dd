/*
 * Value object pairing a lobby session with a numeric lobby query id. It builds the two scoped
 * events for that pair, a SeatListEvent with the session's base game ids and a QueryCancelEvent,
 * each wrapped with a SettingsHolder for the session. Equality compares both fields, and
 * HashCalculator computes the hash from this object once, then caches it.
 */
package lobby4;

import messaging.BaseEvent;
import messaging.ScopedEvent;
import messaging.SettingsHolder;
import app.events2.QueryCancelEvent;
import app.events2.SeatListEvent;
import app.lobby5.LobbyId;
import common.HashCalculator;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription of a lobby session to a lobby query.
 */
public class LobbySubscription implements ValueProvider {
	private int lobbyId;
	private LobbyId sessionId;
	/**
	 * -1 means not yet computed, and a computed hash that is itself -1 is recomputed on each call;
	 * caching holds because both fields are set only in the constructor.
	 */
	private int cachedHashCode = -1;
	
	public LobbySubscription(LobbyId sessionId, int lobbyId) {
		this.lobbyId = lobbyId;
		this.sessionId = sessionId;
	}

	/**
	 * Builds the event that requests the games of this subscription's lobby.
	 */
	public BaseEvent createGamesView() {
		// Lobbies throws IllegalArgumentException here for a session that isn't cash games,
		// tournaments, waiting lists or quick seat.
		List list = Lobbies.getGameIds(sessionId);
				
		SeatListEvent event = new SeatListEvent(lobbyId, list);
		SettingsHolder h = new SettingsHolder(sessionId);
		
		return new ScopedEvent(h, event);
	}

	public BaseEvent createSessionView() {
		QueryCancelEvent event = new QueryCancelEvent(lobbyId);
		SettingsHolder h = new SettingsHolder(sessionId);
		
		return new ScopedEvent(h, event);
	}

	public int getLobbyId() {
		return lobbyId;
	}

	public boolean matchesSession(LobbyId otherSession) {
		return sessionId.equals(otherSession);
	}

	@Override
	public boolean equals(Object other) {
		if(other instanceof LobbySubscription) {
			LobbySubscription otherSub = (LobbySubscription) other;
			
			return lobbyId == otherSub.lobbyId &&
					   sessionId.equals(otherSub.sessionId);
		}
		
		return false;
	}
	
	private void computeHashCode() {
		cachedHashCode = HashCalculator.computeHash(this);
	}
	
	@Override
	public int hashCode() {
		if(cachedHashCode == -1) {
			computeHashCode();
		}
		
		return cachedHashCode;
	}

	@Override
	public List getValues() {
		List list = new ArrayList();
		list.add(sessionId);
		list.add(lobbyId);
		
		return list;
		
	}
	
	public String toString() {
		return String.format("LobbySubscription<queryId: %s, sessionId: %s>",
								      lobbyId,
								      sessionId);
	}

	public LobbyId getSessionId() {
		return sessionId;
	}
}
