/*
 * Runs BlindPostHandler on messages built by blinds, then reads the result from the seated player,
 * from the table's dead bet and from BlindRecorder. The second test posts two blinds one after the
 * other on a single fixture, so whether a blind counts as small depends on the blind posted before
 * it.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.activity.ActivityType;
import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.listener.NoOpListener;
import messages.BlindsPaidBroadcast;
import org.junit.Test;

/**
 * A paid blind moves the live blind from the stack to the bet and the dead blind to the table,
 * and tells the pot listeners whether it was the small blind.
 */
public class BlindPostHandlerTest {

    /** Remembers the last blind the pot listeners heard about. */
    static class BlindRecorder extends NoOpListener {
        Credits amount;
        /**
         * This stays null until the first notification, so a missing call fails the booleanValue
         * checks instead of passing.
         */
        Boolean smallBlind;

        @Override
        public void onBlindsPosted(Player player, Credits credit, boolean allIn, boolean small) {
            amount = credit;
            smallBlind = Boolean.valueOf(small);
        }
    }

    private static BlindsPaidBroadcast blinds(TableFixture fixture, int seat, long live, long dead) {
        BlindsPaidBroadcast message = new BlindsPaidBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) seat);
        // Every blind here is posted with allIn false, so an all-in blind is never exercised.
        message.allIn = Boolean.FALSE;
        message.liveBet = new poker.protocol.Credits(Long.valueOf(live));
        message.deadBet = new poker.protocol.Credits(Long.valueOf(dead));
        return message;
    }

    @Test
    public void liveBlindBecomesTheBetAndDeadBlindGoesToTheTable() {
        TableFixture fixture = new TableFixture();
        Table table = fixture.table;
        Player player = fixture.seatPlayer(2, 1000);

        // Live 20 and dead 10 both leave the stack (1000 - 20 - 10 = 970), but only the live 20
        // becomes the bet.
        new BlindPostHandler(blinds(fixture, 2, 20, 10), fixture).run();

        assertEquals(20L, player.getBet().getAmount());
        assertEquals(970L, player.getStack().getAmount());
        assertEquals(10L, table.getDeadBet().getAmount());
        assertEquals(ActivityType.BLIND_ACTIVITY, player.getActivity());
    }

    @Test
    public void firstBlindIsSmallAndAHigherOneAfterItIsBig() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(1, 1000);
        fixture.seatPlayer(2, 1000);
        BlindRecorder recorder = new BlindRecorder();
        fixture.table.addListener(recorder);

        new BlindPostHandler(blinds(fixture, 1, 10, 0), fixture).run();
        assertTrue(recorder.smallBlind.booleanValue());
        // A dead part of 0 leaves the table's dead bet at 0.
        assertEquals(0L, fixture.table.getDeadBet().getAmount());

        // A blind of 20 after one of 10 is higher, so it must be reported as the big blind.
        new BlindPostHandler(blinds(fixture, 2, 20, 0), fixture).run();
        assertFalse(recorder.smallBlind.booleanValue());
        assertEquals(20L, recorder.amount.getAmount());
    }
}
