/*
 * Logs lobby list data the first time it arrives for each LobbySubscription and counts later
 * arrivals in a map keyed by subscription. When the subscription services report a set of
 * interests, those keys are dropped, so the next data for them is logged again as a first arrival.
 */
package app.eventlog2;

import messaging.EventBus;
import messaging.EventListener2;
import messaging.SettingsHolder;

import app.sessions.SessionId;

import app.lobby.actions.QueryInterestHandler;

import time.Clock;

import subscription.SubscriptionService;

import lobby4.LobbySubscription;

import tabledata.TableData;

import app.eventlog.EventDescriber;

import data.history.EventLog;
import data.history.TimestampedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LobbyListTracker implements EventListener2, QueryInterestHandler {
	/**
	 * Raw map from LobbySubscription to Integer arrival count; lookups depend on
	 * LobbySubscription's equals and hashCode.
	 */
	private final Map lobbyListCounts = new HashMap();
	private final EventLog eventLog;
	private final Clock context;

	public LobbyListTracker(EventLog eventLog, Clock context) {
		this.eventLog = eventLog;
		this.context = context;
	}

	public void subscribe(EventBus bus, List interestHandlers) {
		bus.register(new SettingsHolder(SessionId.application()), this);

		// Each element is cast to SubscriptionService, so a list holding any other type throws
		// ClassCastException here.
		for (SubscriptionService service : (List<SubscriptionService>) interestHandlers) {
			service.addListener(this);
		}
	}

	public void onLobbyListData(TableData tableData) {
		LobbySubscription lobbySubscription = tableData.getLogo();
		Integer lobbySubscriptionCount = (Integer) lobbyListCounts.get(lobbySubscription);
		// No count means this is the first data since startup or since updateInterest removed the
		// key; only then is an entry written, with the text built by EventDescriber.
		if (lobbySubscriptionCount == null) {
			lobbySubscriptionCount = 0;
			TimestampedEvent event = new TimestampedEvent("lobby_list_data_received", context.currentMillis(), new EventDescriber().describe(lobbySubscription));
			eventLog.append(event);
		}
		lobbySubscriptionCount += 1;
		lobbyListCounts.put(lobbySubscription, lobbySubscriptionCount);
	}

	@Override
	public void updateInterest(Set interest) {
		// Every element is cast to LobbySubscription; removing a key that is not in the map has no
		// effect.
		for (Object item : interest) {
			LobbySubscription key = (LobbySubscription) item;
			lobbyListCounts.remove(key);
		}
	}
}
