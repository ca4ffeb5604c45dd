/*
 * Callbacks through which a controller drives the table view: pocket, community and swap cards,
 * winning hand highlighting, repositioning and resets.
 */
package app.table3;

import app.card.CardList;
import app.card.Hand;
import app.layout3.ViewSeatIndex;

import java.util.Map;

public interface TableViewListener {
   void onHiddenChanged(boolean hidden);

   void onCommunityCards(Hand hand);

   void onBoardUpdate(CardList cards);

   void onPocketCardsChanged(ViewSeatIndex seat, CardList cards);

   /**
    * TableController passes seatCards keyed by the integer view seat index, holding only non-empty
    * CardLists, and position is the dealer's view seat or seat 0.
    */
   void onSeatCardsUpdated(int cardCount, int offset, ViewSeatIndex position, Map seatCards);

   void onPocketCardsMucked(ViewSeatIndex seat);

   void onPocketCardsCleared(ViewSeatIndex seat);

   void onHandUpdated(ViewSeatIndex seat, Map seatCards);

   /**
    * TableController passes true to move cards at once, and false just before it shows a winning
    * hand.
    */
   void repositionCards(boolean immediately);

   void raiseWinningPocketCards(CardList winningHand);

   void shadeNonWinningPocketCards(CardList winningHand);

   void onSwapOptionChanged(ViewSeatIndex seat, boolean swapOption);

   void onSwapCardsChanged(ViewSeatIndex seat, CardList playerCards, CardList swapCards);

   void onReset();
}
