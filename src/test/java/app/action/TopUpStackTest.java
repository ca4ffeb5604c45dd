/*
 * Checks two top-up paths. The first runs a chips broadcast through a handler against a seated
 * player. The second builds the not-enough-funds text from the table's reserve money options for
 * the client's own seat.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.Player;
import app.game2.ReservationMessages;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.listener.NoOpListener;
import app.records.SeatIndex;
import app.result.BalanceResult;
import app.result.ReserveMoneyOptions;
import lingo.EmptyMessageProvider;
import lingo.Message;
import lingo.TranslationKey;
import messages.ReserveChipsBroadcast;
import org.junit.Test;

/**
 * The chips broadcast after a top-up carries the seat's new stack; it replaces the stack and
 * the pot listeners hear how much was added.
 */
public class TopUpStackTest {

    /**
     * Keeps only the last name and amount passed to onNamedChanged; other listener calls do
     * nothing.
     */
    static class AddedRecorder extends NoOpListener {
        String nick;
        Credits added;

        @Override
        public void onNamedChanged(String name, Credits amount) {
            nick = name;
            added = amount;
        }
    }

    @Test
    public void newStackReplacesTheOldAndTheAdditionIsAnnounced() {
        TableFixture fixture = new TableFixture();
        // A stack of 185 and a broadcast amount of 1000 give a new stack of 1000 and an announced
        // addition of 1000 - 185 = 815.
        Player player = fixture.seatPlayer(3, 185);
        AddedRecorder recorder = new AddedRecorder();
        fixture.table.addListener(recorder);
        ReserveChipsBroadcast message = new ReserveChipsBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) 3);
        message.amount = new poker.protocol.Credits(Long.valueOf(1000));

        new BetAction(message, fixture).run();

        assertEquals(1000L, player.getStack().getAmount());
        assertEquals("player3", recorder.nick);
        assertEquals(815L, recorder.added.getAmount());
    }

    @Test
    public void notEnoughFundsNamesWhatTheStackLacksToTheMaximumBuyIn() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(3, 200);
        // Makes seat 3 the client's own, so its 200 stack is the one measured; the expected 300 is
        // 500 minus 200.
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(3));
        CreditsFactory chips = fixture.game.getSettingsPolicy();
        fixture.table.getDeckState().setReserveMoneyOptions(
                new ReserveMoneyOptions(chips.create(100), chips.create(500), chips.create(0), chips.create(100)));
        // Every key yields the same template, so the check sees only the amount filled into ${1}.
        ReservationMessages texts = new ReservationMessages(new EmptyMessageProvider() {
            public Message get(TranslationKey key) {
                return new Message(key.getKey(), "at most ${1}", false);
            }
        });

        assertEquals("at most 300", texts.reserveChipsMessage(BalanceResult.NOT_ENOUGH_CREDITS, fixture.table));
    }
}
