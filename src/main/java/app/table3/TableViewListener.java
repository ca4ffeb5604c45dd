package app.table3;

import app.card.CardList;
import app.card.Hand;
import app.layout3.ViewSeatIndex;

import java.util.Map;

/**
 * Callbacks that TableController uses to push table state into the view.
 */
public interface TableViewListener {
   void onHiddenChanged(boolean hidden);

   void onCommunityCards(Hand hand);

   void onBoardUpdate(CardList cards);

   void onBetChanged(ViewSeatIndex seat, CardList cards);

   /**
    * seatCards maps a view seat index (an int) to that seat's CardList. Seats with no cards are
    * left out.
    */
   void onSeatCardsUpdated(int cardCount, int offset, ViewSeatIndex position, Map seatCards);

   void onPlayerJoined(ViewSeatIndex seat);

   void onPlayerLeft(ViewSeatIndex seat);

   void onHandUpdated(ViewSeatIndex seat, Map seatCards);

   void setButtonsEnabled(boolean enabled);

   void onBetReceived(CardList cards);

   void onPotUpdated(CardList cards);

   void onPlayerStateChanged(ViewSeatIndex seat, boolean state);

   void onSwapCardsChanged(ViewSeatIndex seat, CardList playerCards, CardList swapCards);

   void onReset();
}
