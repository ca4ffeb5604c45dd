/*
 * Checks how a pot update handles the uncalled part of a bet. The hero at seat 4 bets 500 against
 * an opponent's 300. A pot update marks 200 of the hero's bet as uncalled and is run through
 * DealCardsHandler. A listener records the hero's bet when the return is reported. The test then
 * checks the bet at that moment, the stack afterwards and the bet once the bets are gathered into
 * the pot.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;
import messages.PotUpdateBroadcast;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The pot update gives the uncalled part of a bet back to its player while the seat's bet
 * still holds it, so the chips (ChipTable.onChipUpdated) draw the bet less that part.
 */
public class UncalledBetReturnTest {

    /**
     * Stores the hero's bet amount at the moment onRemoved fires; the initial -1 stays if the
     * callback never runs.
     */
    static class ReturnRecorder extends NoOpListener {
        long betLeft = -1;

        @Override
        public void onRemoved(Player player, Credits returned) {
            // Reads the live bet inside the callback. It sees the bet after the uncalled part has
            // left it but before the bets are collected.
            betLeft = player.getBet().getAmount();
        }
    }

    @Test
    public void uncalledPartLeavesTheBetBeforeTheBetsAreCollected() {
        TableFixture fixture = new TableFixture();
        Player hero = fixture.seatPlayer(4, 0);
        // The hero's 500 against the opponent's 300 leaves 200 unmatched, which is the amount the
        // message below returns.
        hero.setBet(fixture.game.getSettingsPolicy().create(500L));
        Player opponent = fixture.seatPlayer(0, 0);
        opponent.setBet(fixture.game.getSettingsPolicy().create(300L));
        ReturnRecorder recorder = new ReturnRecorder();
        fixture.table.addListener(recorder);

        PotUpdateBroadcast message = new PotUpdateBroadcast(fixture.tableId);
        poker.protocol.Pot pot = new poker.protocol.Pot();
        pot.totalAmount = new poker.protocol.Credits(Long.valueOf(600L));
        message.pots = new ArrayList();
        message.pots.add(pot);
        message.uncalledBetInfo = new poker.protocol.UncalledBetInfo();
        message.uncalledBetInfo.participantIndex = new poker.protocol.ParticipantIndex();
        // Index 4 must match the hero's seat so the return goes to the hero and not the opponent.
        message.uncalledBetInfo.participantIndex.index = Byte.valueOf((byte) 4);
        message.uncalledBetInfo.amount = new poker.protocol.Credits(Long.valueOf(200L));
        new DealCardsHandler(message, fixture, null).run();

        // 500 - 200 = 300 is what the chips should draw while the return is being reported.
        assertEquals(300L, recorder.betLeft);
        // After the run, the returned 200 sits in the hero's stack and the bet has been emptied
        // into the pot.
        assertEquals(200L, hero.getStack().getAmount());
        assertEquals(0L, hero.getBet().getAmount());
    }
}
