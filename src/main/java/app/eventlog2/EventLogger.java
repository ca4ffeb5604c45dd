/*
 * Turns bus messages into timestamped entries in an EventLog, one entry per logged message, each
 * stamped with the Clock's current milliseconds. Table handlers put "table " plus the session
 * number in the detail text. Other handlers leave it empty or name the waiting list or tournament.
 * Two handlers first check the GameModel's table state and log only when the local seat is
 * involved. The only mutable state is the connect counter, which makes the first connection log
 * differently from later ones.
 */
package app.eventlog2;

import messages.GameStateIndication;
import messages.HandCompleteBroadcast;
import messages.ReserveChipsBroadcast;

import messaging.EventBus;
import messaging.EventListener2;
import messaging.SettingsHolder;

import app.sessions.SessionId;

import app.client2.GameModel;

import app.payment2.Alias;
import app.payment2.Caption;
import app.payment2.Disconnect;
import app.payment2.Heartbeat;
import app.payment2.Refresh;

import time.Clock;

import app.message.PlayerSeatedMessage;

import tournament.model.TournamentKey;

import game.waitinglist.WaitingListId;

import app.error2.ConfigException;

import data.history.EventLog;
import data.history.TimestampedEvent;

public class EventLogger implements EventListener2 {
	private final EventLog eventLog;
	private final Clock context;
	private final GameModel lobby;
	/**
	 * Number of onConnect calls so far; at zero the next connection is labelled "connect", after
	 * that "reconnect".
	 */
	private int connectCount;

	public EventLogger(EventLog eventLog, Clock context, GameModel lobby) {
		this.eventLog = eventLog;
		this.context = context;
		this.lobby = lobby;
		connectCount = 0;
	}

	/**
	 * Registers this listener under two SettingsHolder keys, one built from the application
	 * session id and one from the table session id.
	 */
	public void subscribe(EventBus bus) {
		bus.register(new SettingsHolder(SessionId.application()), this);
		bus.register(new SettingsHolder(SessionId.table()), this);
	}

	public void onStart(Disconnect disconnect) {
		TimestampedEvent event = new TimestampedEvent("start", timestamp(), "");
		eventLog.append(event);
	}

	public void onConnect(Refresh refresh) {
		TimestampedEvent event = new TimestampedEvent(connectLabel(), timestamp(), "");
		eventLog.append(event);
		// Incremented after the entry is appended, so the label comes from the count before this
		// call: the first call logs "connect", the second and later ones "reconnect".
		connectCount += 1;
	}

	public void onDisconnect(Heartbeat heartbeat) {
		TimestampedEvent event = new TimestampedEvent("disconnect", timestamp(), "");
		eventLog.append(event);
	}

	public void onHandComplete(HandCompleteBroadcast handCompleteBroadcast) {
		try {
			SessionId sessionId = handCompleteBroadcast.getSessionId();
			// Only hand completions at a table whose deck state reports seated are logged; if
			// ConfigException is thrown during the lookup, the event is dropped with no entry.
			if (lobby.getTableState(sessionId).getDeckState().isSeated()) {
				TimestampedEvent event = new TimestampedEvent("hand complete", timestamp(), "table " + sessionId.getNumber());
				eventLog.append(event);
			}
		} catch (ConfigException e) {
			//ignore
		}
	}

	public void onSitAndGoRegistered(Alias aliasMessage) {
		WaitingListId waitingListId = aliasMessage.getAlias();
		TimestampedEvent event = new TimestampedEvent("sit_and_go_registration_successful", timestamp(), "waiting list " + waitingListId.toPrefixedString());
		eventLog.append(event);
	}

	public void onScheduledRegistered(Caption caption) {
		TournamentKey tournamentKey = caption.getText();
		TimestampedEvent event = new TimestampedEvent("scheduled_registration_successful", timestamp(), "tour " + tournamentKey.getValue());
		eventLog.append(event);
	}

	public void onOpenTable(GameStateIndication gameStateIndication) {
		SessionId sessionId = gameStateIndication.getSessionId();
		TimestampedEvent event = new TimestampedEvent("open_table", timestamp(), "table " + sessionId.getNumber());
		eventLog.append(event);
	}

	public void onBuyChips(ReserveChipsBroadcast reserveChipsBroadcast) {
		SessionId sessionId = reserveChipsBroadcast.getSessionId();
		// Logs only when the broadcast's participant index, narrowed to a byte, equals the seat
		// index in the lobby's deck state for that session, so chip purchases by other seats are
		// not recorded.
		if (reserveChipsBroadcast.getParticipantIndex().byteValue() == lobby.getTableState(sessionId).getDeckState().getSeatIndex().getIndex()) {
			TimestampedEvent event = new TimestampedEvent("buy_chips", timestamp(), "table " + sessionId.getNumber());
			eventLog.append(event);
		}
	}

	public void onCloseTable(PlayerSeatedMessage sitMessage) {
		SessionId sessionId = sitMessage.getPlayer();
		TimestampedEvent event = new TimestampedEvent("close_table", timestamp(), "table " + sessionId.getNumber());
		eventLog.append(event);
	}

	/**
	 * Read once per entry, so each entry carries the time its handler ran rather than any time
	 * from the message.
	 */
	private long timestamp() {
		return context.currentMillis();
	}

	private String connectLabel() {
		if (connectCount == 0) return "connect";
		return "reconnect";
	}
}
