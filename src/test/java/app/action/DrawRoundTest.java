/*
 * Drives the two draw messages through one fixture and DrawRecorder. ShowCardsAction must set the
 * deck state's pending request and call onEnd. SwapOrStandHandler must call onItemIndexed with the
 * player seated at the message's index and its card count.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client2.Player;
import app.listener.NoOpListener;
import messages.CardsChangedBroadcast;
import messages.StartChangingCardsIndication;
import org.junit.Test;

/**
 * The start of a draw marks the seated player as asked to discard and tells the table; another
 * player's draw is announced with the number of new cards (0 = standing pat).
 */
public class DrawRoundTest {

    static class DrawRecorder extends NoOpListener {
        boolean drawStarted;
        Player drawer;
        /**
         * Starting at -1 means a count of 0 can only come from the notification.
         */
        int newCards = -1;

        @Override
        public void onEnd() {
            drawStarted = true;
        }

        @Override
        public void onItemIndexed(Player player, int count) {
            drawer = player;
            newCards = count;
        }
    }

    @Test
    public void drawStartAsksThePlayerAndOthersDrawIsAnnounced() {
        TableFixture fixture = new TableFixture();
        Player other = fixture.seatPlayer(2, 500);
        DrawRecorder recorder = new DrawRecorder();
        fixture.table.addListener(recorder);
        // Checked first, so the later true can only come from the indication.
        assertFalse(fixture.table.getDeckState().isPendingRequest());

        new ShowCardsAction(new StartChangingCardsIndication(fixture.tableId), fixture).run();
        assertTrue(fixture.table.getDeckState().isPendingRequest());
        assertTrue(recorder.drawStarted);

        CardsChangedBroadcast drew = new CardsChangedBroadcast(fixture.tableId);
        drew.participantIndex = Byte.valueOf((byte) 2);
        drew.noOfNewCards = Byte.valueOf((byte) 0);
        // Seat 2 draws no cards, and the recorder must receive that very Player object with a
        // count of 0.
        new SwapOrStandHandler(drew, fixture).run();
        assertSame(other, recorder.drawer);
        assertEquals(0, recorder.newCards);
    }
}
