/*
 * Gives own seat 3 a five-card hand, stages two of its cards as swap cards and commits them, then
 * runs BoardCardsHandler on a CardsChangedIndication that carries two new cards. The expected hand
 * is built with the same CardListConverter, so equality compares converted cards with converted
 * cards.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.card.CardList;
import app.client2.Player;
import app.convert.CardListConverter;
import app.listener.NoOpListener;
import app.records.SeatIndex;
import messages.CardsChangedIndication;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * After the player's draw the new cards take the discarded cards' places, on the seat and for
 * the table's listeners (the hand history's "New hand" line, the seat's cards view).
 */
public class DrawnCardsTest {

    static class HandRecorder extends NoOpListener {
        CardList hand;

        @Override
        public void onItemRangeChanged(Player player, CardList newHand, CardList newCards) {
            hand = newHand;
        }
    }

    /**
     * Wraps each code as a protocol Card byte, in the form the messages carry.
     */
    private static List cards(int... codes) {
        List cards = new ArrayList();
        for (int i = 0; i < codes.length; i++) {
            cards.add(new poker.protocol.Card(Byte.valueOf((byte) codes[i])));
        }
        return cards;
    }

    @Test
    public void newCardsReplaceTheDiscards() {
        TableFixture fixture = new TableFixture();
        Player me = fixture.seatPlayer(3, 2000);
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(3));
        CardListConverter converter = new CardListConverter();
        me.setCards(converter.convertCards(cards(0, 5, 10, 15, 20)));
        HandRecorder recorder = new HandRecorder();
        fixture.table.addListener(recorder);

        CardList discards = converter.convertCards(cards(5, 15));
        fixture.table.getDeckState().getSwapCards().add(discards.get(0));
        fixture.table.getDeckState().getSwapCards().add(discards.get(1));
        // The discards are committed before the indication runs; they are codes 5 and 15, at hand
        // positions 1 and 3.
        fixture.table.getDeckState().commitSwapCards();
        CardsChangedIndication drawn = new CardsChangedIndication(fixture.tableId);
        drawn.cards = cards(30, 40);
        new BoardCardsHandler(drawn, fixture).run();

        // From 0, 5, 10, 15, 20, with 5 replaced by 30 and 15 by 40 in order, the hand becomes 0,
        // 30, 10, 40, 20: the new cards take the discarded slots instead of being appended.
        CardList expected = converter.convertCards(cards(0, 30, 10, 40, 20));
        assertEquals(expected, me.getCards());
        // The listener must receive the same new hand that the seat now holds.
        assertEquals(expected, recorder.hand);
    }
}
