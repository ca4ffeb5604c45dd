/*
 * Converts a protocol card byte into an app Card. -1 becomes a hidden card and 52 a joker, while 0
 * to 51 pass a range check and are split into rank and suit by rankOf and suitOf.
 */
package app.convert;

import app.card.Card;
import app.card.Rank;
import app.card.Suit;

public class CardConverter {
    
    public Card convertCard(poker.protocol.Card card) {
        byte value = card.getCard();
        if (value == -1)  return Card.hidden();
        if (value == 52)   return Card.joker();
        else return makeCard(value);
    }  // convertCard()

    
    private Card makeCard(int value) {
        validateCard(value);
        return Card.of(rankOf(value), suitOf(value));
    }  // makeCard()
    
    /**
     * Rank comes from value / 4, so each run of four consecutive values shares a rank: 13 / 4 = 3
     * gives FOUR. For a value outside 0 to 51 the assert fails only when assertions are enabled;
     * otherwise UNDEFINED is returned.
     */
    Rank rankOf(int value) {
        Rank rank = Rank.UNDEFINED;
        final int r = value / 4;
        switch (r) {
            case 0: rank = Rank.ACE; break;
            case 1: rank = Rank.TWO; break;
            case 2: rank = Rank.THREE; break;
            case 3: rank = Rank.FOUR; break;
            case 4: rank = Rank.FIVE; break;
            case 5: rank = Rank.SIX; break;
            case 6: rank = Rank.SEVEN; break;
            case 7: rank = Rank.EIGHT; break;
            case 8: rank = Rank.NINE; break;
            case 9: rank = Rank.TEN; break;
            case 10: rank = Rank.JACK; break;
            case 11: rank = Rank.QUEEN; break;
            case 12: rank = Rank.KING; break;
            default: assert false : "invalid rank value " + r;
        }  // end switch
        return rank;
    }  // rankOf()
    
    
    Suit suitOf(int value) {
        Suit suit = Suit.UNDEFINED;
        // Suit cycles with value % 4: 13 % 4 = 1 gives CLUBS, so 13 is the four of clubs.
        final int s = value % 4;
        switch (s) {
            case 0: suit = Suit.HEARTS; break;
            case 1: suit = Suit.CLUBS; break;
            case 2: suit = Suit.DIAMONDS; break;
            case 3: suit = Suit.SPADES; break;
            default: assert false  : "invalid suit value " + s;
        }  // end switch
        return suit;
    }  // suitOf()
    
    
    /**
     * Runs only after -1 and 52 have been handled, so here it rejects all other negatives and any
     * value of 53 or more.
     */
    private void validateCard(int value) {
        if (value < 0)          throw new IllegalArgumentException("Too low card value: " + value);
        else if (value >= 52)   throw new IllegalArgumentException("Too high card value: " + value);        
    }
    
}  // end class
