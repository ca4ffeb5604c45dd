/*
 * Seats two players who both hold a pair of aces and adds a TableMessenger as a listener on the
 * table. A MessageListener on the messenger turns each event into text through
 * MessageBuilderRegistry and collects it. HandResultHandler then runs on a ResultBroadcast, and
 * the collected rows are compared. EmptyMessageProvider yields the keys themselves, so the
 * expected strings are keys joined with amounts and the hand's description.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.card.HandDescription;
import app.card.HandRanking;
import app.card.Rank;
import app.card.Suit;
import app.client2.Player;
import app.events5.MessageEvent;
import app.events5.MessageListener;
import app.messages2.MessageBuilderRegistry;
import lingo.EmptyMessageProvider;
import lingo.MessageProvider;
import messages.ResultBroadcast;
import org.junit.Test;
import poker.protocol.Credits;
import poker.protocol.PotResult;
import poker.protocol.PotType;
import poker.table.TableMessenger;
import time.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dealer log's win row, from the hand's result through the table's messenger and message
 * builders (as poker/table/TableSession and TablePanel wire them): the split pot is named only for a
 * split, and the row names the winner's hand. The texts are the translation keys.
 */
public class HandResultLogTest {

    /**
     * A single provider is shared by the ranking localization, the hand descriptions, the
     * messenger and the builders, so every text resolves the same way.
     */
    private static final MessageProvider TEXTS = new EmptyMessageProvider();

    /**
     * Every result uses pot index 0 and the same pot type, so the split results below fall on one
     * pot.
     */
    private static PotResult win(int seat, long amount, boolean split) {
        PotResult result = new PotResult();
        result.participantIndex = Byte.valueOf((byte) seat);
        result.potIndex = Integer.valueOf(0);
        result.winAmount = new Credits(Long.valueOf(amount));
        result.potType = new PotType(0);
        result.isSplitPot = Boolean.valueOf(split);
        return result;
    }

    /** Both players hold a pair of aces as their high hand. */
    private static HandDescription pairOfAces() {
        // This is called on every pairOfAces call, before the description is built, so the
        // expected strings and the seated hands use the same localization.
        HandRanking.applyLocalization(TEXTS);
        return new HandDescription(HandRanking.PAIR, Rank.ACE, Rank.ACE, Suit.HEARTS, null, TEXTS);
    }

    private static List logRows(PotResult... results) {
        HandDescription.initNullDescription(TEXTS);
        TableFixture fixture = new TableFixture();
        // Seats 1 and 2 both get 1000 and the same hand, so any difference between rows can only
        // come from the results.
        for (int seat = 1; seat <= 2; seat++) {
            Player player = fixture.seatPlayer(seat, 1000);
            player.setHandEvalHigh(pairOfAces());
        }
        TableMessenger messenger = new TableMessenger(fixture.game, fixture.table, null, TEXTS, null, new Clock());
        fixture.table.addListener(messenger);
        final MessageBuilderRegistry builders = new MessageBuilderRegistry(TEXTS);
        final List rows = new ArrayList();
        messenger.addListener(new MessageListener() {
            public void onEvent(MessageEvent event) {
                rows.add(builders.build(event.getMessage()).getText());
            }
        });
        ResultBroadcast message = new ResultBroadcast(fixture.tableId);
        // The results are copied into an ArrayList rather than left in the fixed-size list that
        // Arrays.asList returns.
        message.results = new ArrayList(Arrays.asList(results));
        // The rows are read as soon as run returns, so the test expects the listener chain to fill
        // them during run.
        new HandResultHandler(message, fixture).run();
        return rows;
    }

    @Test
    public void aSingleWinnerWinsThePotWithoutASplit() {
        // A single winner of 20 with no split gets the wins key, the amount, and the WITH key
        // followed by the hand, with no FROM_POT part.
        assertEquals(Arrays.asList("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_WINS 20"
                + " Entries.Common.AdditionalContent.GamePlayInfo.WITH " + pairOfAces()),
                logRows(win(1, 20, false)));
    }

    @Test
    public void eachWinnerOfASplitPotWinsFromTheSplitPot() {
        String split = " Entries.Common.AdditionalContent.GamePlayInfo.FROM_POT";
        String hand = " Entries.Common.AdditionalContent.GamePlayInfo.WITH " + pairOfAces();
        // Two split results of 10 each give one row apiece, and each row contains FROM_POT; with
        // equal amounts and equal hands the two rows come out equal.
        List rows = logRows(win(1, 10, true), win(2, 10, true));
        assertEquals(2, rows.size());
        assertEquals("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_WINS 10" + split + hand, rows.get(0));
        assertEquals(rows.get(0), rows.get(1));
    }
}
