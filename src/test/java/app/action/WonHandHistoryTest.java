package app.action;

import static app.action.TableFixture.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.MessageDispatcher;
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
import messages.ParticipantInfoUpdateBroadcast;
import messages.ResultBroadcast;
import messages.StartingHandBroadcast;
import messaging.SettingsHolder;
import poker.protocol.AwayState;
import poker.protocol.BettingState;
import poker.protocol.Hand;
import poker.protocol.ParticipantInfo;
import poker.protocol.PlayerState;
import poker.protocol.PotResult;
import poker.protocol.PotType;
import poker.protocol.UserId;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The local hand history of a hand the player wins, with the table's dispatcher on the bus and the
 * hand history listener that app/client2/AbstractTableContext puts on each table: the player sat
 * down after the table opened and the own seat is restated during the hand (sit out next hand);
 * the player's line in the summary has the stack after the win and a positive net.
 */
public class WonHandHistoryTest {

    @Test
    public void aWonHandIsWrittenWithTheStackAfterTheWin() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(0, 20000);
        fixture.table.getSeat(SeatIndex.ofIndex(0)).setState(SittingState.playing());
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(4));
        // the table's smallest chip, from the table state (1053) of the join
        fixture.table.setSmallestChip(fixture.game.getSettingsPolicy().create(1L));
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

        // the player sits down after the table opened (1082, playing)
        bus.post(SessionId.table(), seated(fixture, 5, null));
        StartingHandBroadcast start = new StartingHandBroadcast(fixture.tableId);
        start.handId = "7-1";
        bus.post(SessionId.table(), start);
        // what the own deal (1040) leaves on the own seat
        fixture.table.getSeat(SeatIndex.ofIndex(4)).getPlayer()
                .setCards(new app.convert.CardListConverter().convertCards(cards(4, 4, 2).cards));
        DealCardsBroadcast deal = new DealCardsBroadcast(fixture.tableId);
        deal.playerCards = new ArrayList();
        deal.playerCards.add(cards(0, -1, -1));
        deal.playerCards.add(cards(4, 4, 2));
        bus.post(SessionId.table(), deal);
        // "sit out next hand" ticked: the own seat is restated with its hand (1082, idle)
        Hand hand = new Hand();
        hand.pocketCards = cards(4, 4, 2).cards;
        hand.isMucked = Boolean.FALSE;
        bus.post(SessionId.table(), seated(fixture, 4, hand));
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

    /**
     * The summary names each pot by its own index: with winners listed for pots 0 and 2 only, the
     * second line is side pot 2 with that pot's amount.
     */
    @Test
    public void eachPotIsSummedUpUnderItsOwnIndex() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(1, 1000);
        fixture.seatPlayer(2, 1000);
        fixture.table.setSmallestChip(fixture.game.getSettingsPolicy().create(0L));
        List results = new ArrayList();
        results.add(potResult(1, 0, 300L));
        results.add(potResult(2, 2, 100L));
        app.i18n.Credits[] pots = {fixture.game.getSettingsPolicy().create(300L),
                fixture.game.getSettingsPolicy().create(200L), fixture.game.getSettingsPolicy().create(100L)};
        SolneNo hand = new SolneNo(fixture.table, false);

        hand.writeSummary(results, pots, fixture.game.getSettingsPolicy().create(0L));

        String text = hand.getBuffer().toString();
        assertTrue(text, text.contains("Main pot: 300 won by player1 (300)"));
        assertTrue(text, text.contains("Side pot 2: 100 won by player2 (100)"));
    }

    private static PotResult potResult(int seat, int pot, long amount) {
        PotResult result = new PotResult();
        result.participantIndex = Byte.valueOf((byte) seat);
        result.potIndex = Integer.valueOf(pot);
        result.winAmount = new poker.protocol.Credits(Long.valueOf(amount));
        result.potType = new PotType(0);
        result.isSplitPot = Boolean.FALSE;
        return result;
    }

    /** The own seat (index 4, stack 790) as the participant update states it. */
    private static ParticipantInfoUpdateBroadcast seated(TableFixture fixture, int sitting, Hand hand) {
        ParticipantInfoUpdateBroadcast message = new ParticipantInfoUpdateBroadcast(fixture.tableId);
        message.index = Byte.valueOf((byte) 4);
        message.playerInfo = new ParticipantInfo();
        message.playerInfo.index = message.index;
        message.playerInfo.hand = hand;
        message.playerInfo.stack = new poker.protocol.Credits(Long.valueOf(790L));
        message.playerInfo.bet = new poker.protocol.Credits(Long.valueOf(0L));
        message.playerInfo.playerState = new PlayerState();
        message.playerInfo.playerState.sittingState = new poker.protocol.SittingState(sitting);
        message.playerInfo.playerState.bettingState = new BettingState(0);
        message.playerInfo.playerState.awayState = new AwayState(1);
        message.playerInfo.nickname = "player4";
        message.playerInfo.userId = new UserId();
        message.playerInfo.userId.id = Long.valueOf(104L);
        return message;
    }
}
