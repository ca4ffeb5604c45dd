/*
 * Each test seats a player through TableFixture, builds an AntePaidBroadcast for that seat with
 * ante, runs PostAnteAction and reads the player's stack, bet and activity afterwards. The first
 * test also puts AnteRecorder on the table to catch the notification. The last test swaps in a
 * fixture whose getTableState returns a table owned by a tournament with a one-level schedule, so
 * the amount comes from that level instead of the message.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.activity.ActivityType;
import app.client2.Player;
import app.client2.Table;
import app.client2.Tournament2;
import app.i18n.Credits;
import app.listener.NoOpListener;
import app.lobby5.TournamentFormat;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.records.SeatIndex;
import app.sessions.SessionId;
import java.util.Collections;
import messages.AntePaidBroadcast;
import org.junit.Test;
import time.Clock;

/**
 * A paid ante moves from the stack to the bet (never more than the stack) and is announced
 * to the pot listeners.
 */
public class AntePaidTest {

    /**
     * Keeps only the arguments of the latest onItemChanged call, so a test can check which player
     * and amount the table announced.
     */
    static class AnteRecorder extends NoOpListener {
        Player player;
        Credits amount;

        @Override
        public void onItemChanged(Player who, Credits paid) {
            player = who;
            amount = paid;
        }
    }

    /**
     * The seat is narrowed to a byte and the amount is wrapped in the protocol Credits type, not
     * the app.i18n.Credits that the assertions read back.
     */
    private static AntePaidBroadcast ante(TableFixture fixture, int seat, long amount) {
        AntePaidBroadcast message = new AntePaidBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) seat);
        message.amountPaid = new poker.protocol.Credits(Long.valueOf(amount));
        return message;
    }

    @Test
    public void anteMovesFromStackToBet() {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(4, 1000);
        AnteRecorder recorder = new AnteRecorder();
        fixture.table.addListener(recorder);

        // With a stack of 1000 and an ante of 10, the stack drops to 1000 - 10 = 990 and the bet
        // becomes 10.
        new PostAnteAction(ante(fixture, 4, 10), fixture).run();

        assertEquals(990L, player.getStack().getAmount());
        assertEquals(10L, player.getBet().getAmount());
        assertEquals(ActivityType.ANTE_ACTIVITY, player.getActivity());
        assertSame(player, recorder.player);
        assertEquals(10L, recorder.amount.getAmount());
    }

    @Test
    public void shortStackPaysOnlyWhatItHas() {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(1, 30);

        // An ante of 50 against a stack of 30 is capped at 30, so the stack ends at 0 and does not
        // go negative.
        new PostAnteAction(ante(fixture, 1, 50), fixture).run();

        assertEquals(0L, player.getStack().getAmount());
        assertEquals(30L, player.getBet().getAmount());
    }

    /** At a tournament table an ante sent without its amount is the current level's ante. */
    @Test
    public void tournamentAnteWithoutAmountIsTheLevelAnte() {
        TableFixture fixture = new TableFixture();
        Tournament2 tournament = new Tournament2(fixture.tableId, TournamentFormat.SCHEDULED, fixture, null, false, new Clock());
        // The schedule holds a single level, and the assertions below expect an ante of 5 from it.
        tournament.setBlindSchedule(new LevelSchedule(Collections.singletonList(new Level(Long.valueOf(5L), Long.valueOf(100L))),
                new LevelUpRule(1, 0, 600000L)));
        tournament.setLevelIndex(1);
        final Table tournamentTable = new Table(7L, tournament, null);
        // Overriding getTableState makes the action find the tournament table, even though the
        // message still carries fixture.tableId.
        TableFixture atTournament = new TableFixture() {
            public Table getTableState(SessionId id) { return tournamentTable; }
        };
        Player player = new Player(101, "player1", null);
        // The stack is built with the tournament's own builder, so its credits belong to the
        // tournament.
        player.setStack(tournament.getTournamentBuilder().create(1000L));
        tournamentTable.getSeat(SeatIndex.ofIndex(1)).setPlayer(player);
        AntePaidBroadcast message = ante(fixture, 1, 0);
        // Clearing amountPaid is what forces the fallback to the level's ante; ante is called here
        // only to set the seat and the table id.
        message.amountPaid = null;

        new PostAnteAction(message, atTournament).run();

        // The level ante of 5 is taken from 1000, which leaves 995.
        assertEquals(995L, player.getStack().getAmount());
        assertEquals(5L, player.getBet().getAmount());
    }
}
