package app.action;

import static app.action.TableFixture.cards;
import static org.junit.Assert.assertEquals;

import app.card.CardList;
import app.client2.Player;
import app.listener.NoOpListener;
import app.records.SeatIndex;
import messages.DealCardsBroadcast;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/**
 * When the pocket cards are dealt, the own seat keeps the cards its own deal (1040) already
 * gave it, the other seats get the hidden cards of the broadcast, and the pot listeners hear about
 * both seats in one notification.
 */
public class DealCardsTest {

    static class DealRecorder extends NoOpListener {
        Map dealt;

        @Override
        public void onRangeUpdated(Map range, int start, int end) {
            dealt = range;
        }
    }

    @Test
    public void ownSeatReportsItsPocketCardsOthersGetHiddenCards() {
        TableFixture fixture = new TableFixture();
        Player hero = fixture.seatPlayer(4, 400);
        Player opponent = fixture.seatPlayer(0, 20000);
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(4));
        // what the own deal (1040) left on the own seat
        CardList pocket = new app.convert.CardListConverter().convertCards(cards(4, 4, 2).cards);
        hero.setCards(pocket);
        DealRecorder recorder = new DealRecorder();
        fixture.table.addListener(recorder);

        DealCardsBroadcast message = new DealCardsBroadcast(fixture.tableId);
        message.playerCards = new ArrayList();
        message.playerCards.add(cards(0, -1, -1));
        message.playerCards.add(cards(4, 4, 2));
        new CollectBetsAction(message, fixture, null).run();

        assertEquals(2, opponent.getCards().size());
        assertEquals(2, ((CardList) recorder.dealt.get(SeatIndex.ofIndex(4))).size());
        assertEquals(pocket.get(0), ((CardList) recorder.dealt.get(SeatIndex.ofIndex(4))).get(0));
        assertEquals(2, ((CardList) recorder.dealt.get(SeatIndex.ofIndex(0))).size());
    }
}
