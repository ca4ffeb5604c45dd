package app.action;

import static app.action.TableFixture.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.MessageDispatcher;
import app.client2.Player;
import app.records.SeatIndex;
import app.records.SittingState;
import app.sessions.SessionId;
import app.solneno.SolneNoListener;
import app.solneno.SolneNoSink;
import bo.SolneNo;
import bus.DirectBus;
import bus.EventBusFactory;
import messages.DealCardsBroadcast;
import messages.HandCompleteBroadcast;
import messages.ResultBroadcast;
import messages.StartingHandBroadcast;
import messaging.SettingsHolder;
import poker.protocol.PotResult;
import poker.protocol.PotType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The local hand history of a hand the player wins, with the table's dispatcher on the bus
 * and the hand history listener that app/client2/AbstractTableContext puts on each table: the
 * player's line in the summary has the stack after the win and a positive net.
 */
public class WonHandHistoryTest {

    @Test
    public void aWonHandIsWrittenWithTheStackAfterTheWin() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(0, 20000);
        Player own = fixture.seatPlayer(4, 790);
        fixture.table.getSeat(SeatIndex.ofIndex(0)).setState(SittingState.playing());
        fixture.table.getSeat(SeatIndex.ofIndex(4)).setState(SittingState.playing());
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(4));
        // the table's smallest chip, from the table state (1053) of the join
        fixture.table.setCurrentBet(fixture.game.getSettingsPolicy().create(1L));
        final List written = new ArrayList();
        fixture.table.addListener(new SolneNoListener(fixture.table, new SolneNoSink() {
            public void write(SolneNo h) {
                written.add(h.getBuffer().toString());
            }
        }, false));
        EventBusFactory bus = new DirectBus();
        AdapterFactory factory = new AdapterFactory(null, fixture, null, null, null, null);
        bus.register(new SettingsHolder(SessionId.table()),
                new MessageDispatcher(bus, fixture, null, null, factory, null, null));

        StartingHandBroadcast start = new StartingHandBroadcast(fixture.tableId);
        start.handId = "7-1";
        bus.post(SessionId.table(), start);
        // what the own deal (1040) leaves on the own seat
        own.setBuyIn(new app.convert.CardListConverter().convertCards(cards(4, 4, 2).cards));
        DealCardsBroadcast deal = new DealCardsBroadcast(fixture.tableId);
        deal.playerCards = new ArrayList();
        deal.playerCards.add(cards(0, -1, -1));
        deal.playerCards.add(cards(4, 4, 2));
        bus.post(SessionId.table(), deal);
        ResultBroadcast result = new ResultBroadcast(fixture.tableId);
        PotResult won = new PotResult();
        won.participantIndex = Byte.valueOf((byte) 4);
        won.potIndex = Integer.valueOf(0);
        won.winAmount = new poker.protocol.Credits(Long.valueOf(20L));
        won.potType = new PotType(0);
        won.isSplitPot = Boolean.FALSE;
        result.results = new ArrayList();
        result.results.add(won);
        bus.post(SessionId.table(), result);
        bus.post(SessionId.table(), new HandCompleteBroadcast(fixture.tableId));

        assertEquals(1, written.size());
        assertTrue((String) written.get(0), ((String) written.get(0)).contains("Seat 5: player4 (810), net: +20, [2h, Ad]"));
    }
}
