/*
 * Converts a raw list of protocol cards into a CardList, one element at a time and in the same
 * order.
 */
package app.convert;

import app.card.Card;
import app.card.CardList;

import java.util.ArrayList;
import java.util.List;

public class CardListConverter {

    public CardList convertCards(List cards) {
        // A null list gives an empty CardList instead of failing.
        if (cards == null)
            cards = new ArrayList();
        final Card[] cl = new Card[cards.size()];
        for (int i=0; i<cards.size(); i++) {
            // Each element must be a poker.protocol.Card, or this cast throws ClassCastException.
            poker.protocol.Card card = (poker.protocol.Card) cards.get(i);
            cl[i] = new CardConverter().convertCard(card);
        }
        return new CardList(cl);
    }
    
}
