package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.adapter.AdapterFactory;
import app.adapter.MessageDispatcher;
import app.client2.Player;
import app.eventlog2.EventLogger;
import app.records.SeatIndex;
import app.sessions.SessionId;
import bus.DirectBus;
import bus.EventBusFactory;
import data.history.EventLog;
import data.history.TimestampedEvent;
import messages.HandCompleteBroadcast;
import messages.SitDownResponse;
import messaging.SettingsHolder;
import poker.protocol.SitDownResult;
import time.Clock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The event log's "hand complete" entry, with the table's dispatcher and the event logger on the bus
 * in the order app/adapter/TableManager registers them: the dispatcher clears the hand before the
 * logger hears of the hand's end, and the seats, own seat included, keep their players. Only a table
 * where the player is seated gets the entry.
 */
public class HandCompleteLoggedTest {

    @Test
    public void aHandCompletedWhereThePlayerSitsIsLogged() {
        TableFixture fixture = new TableFixture();
        Player own = fixture.seatPlayer(3, 1000);
        EventBusFactory bus = new DirectBus();
        AdapterFactory factory = new AdapterFactory(null, fixture, null, null, null, null);
        bus.register(new SettingsHolder(SessionId.table()),
                new MessageDispatcher(bus, fixture, null, null, factory, null, null));
        final List entries = new ArrayList();
        new EventLogger(new EventLog() {
            public void append(TimestampedEvent event) {
                entries.add(event.getName() + ", " + event.getExtraData());
            }
        }, new Clock(), fixture).subscribe(bus);

        bus.post(SessionId.table(), new HandCompleteBroadcast(fixture.tableId));
        SitDownResponse sat = new SitDownResponse(fixture.tableId);
        sat.result = new SitDownResult(0);
        bus.post(SessionId.table(), sat);
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(3));
        bus.post(SessionId.table(), new HandCompleteBroadcast(fixture.tableId));
        assertSame(own, fixture.table.getSeat(SeatIndex.ofIndex(3)).getPlayer());
        assertEquals(SeatIndex.ofIndex(3), fixture.table.getDeckState().getSeatIndex());
        // stood up: the hands the table plays on are not the player's
        fixture.table.getDeckState().setSeatIndex(SeatIndex.NONE);
        bus.post(SessionId.table(), new HandCompleteBroadcast(fixture.tableId));

        assertEquals(1, entries.size());
        assertEquals("hand complete, table 7", entries.get(0));
    }
}
