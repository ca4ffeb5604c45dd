package app.action;

import static org.junit.Assert.assertEquals;

import app.card.CardList;
import app.listener.NoOpListener;
import messages.CommunityCardsBroadcast;
import org.junit.Test;

import java.util.ArrayList;

/**
 * Dealt community cards join the board that is already there, and the pot listeners (dealer
 * log, hand history) hear the whole board, whose size names the street.
 */
public class CardsUpdateHandlerTest {

    static class DealRecorder extends NoOpListener {
        CardList dealt;

        @Override
        public void onItemSelected(CardList cards) {
            dealt = cards;
        }
    }

    private static CommunityCardsBroadcast deal(TableFixture fixture, int... cards) {
        CommunityCardsBroadcast message = new CommunityCardsBroadcast(fixture.tableId);
        message.cards = new ArrayList();
        for (int i = 0; i < cards.length; i++) {
            message.cards.add(new poker.protocol.Card(Byte.valueOf((byte) cards[i])));
        }
        return message;
    }

    @Test
    public void turnCardIsAddedToTheFlop() {
        TableFixture fixture = new TableFixture();
        DealRecorder recorder = new DealRecorder();
        fixture.table.addListener(recorder);

        new CardsUpdateHandler(deal(fixture, 1, 2, 3), fixture).run();
        new CardsUpdateHandler(deal(fixture, 4), fixture).run();

        assertEquals(4, fixture.table.getCommunityCards().size());
        assertEquals(4, recorder.dealt.size());
    }
}
