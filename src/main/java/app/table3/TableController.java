/*
 * Connects table, player and hand state to a TableViewListener, turning model events into calls
 * that redraw pocket, community and swap cards. The constructor wraps the game TableContext,
 * creates two adapters, and registers this controller and the adapters with the table, the client
 * state, the context and the preferences. unregisterListeners undoes exactly those registrations
 * and runs once a hand event reports CAN_ONLY_BE_CLOSED_STATUS. reset rebuilds the whole view from
 * current state and also runs on a rotation change, while the event handlers refresh only the part
 * an event touches.
 */
package app.table3;

import app.card.CardList;
import app.card.Hand;
import app.client2.ClientInfo;
import app.client2.Player;
import app.client2.Table;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.SeatListener;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;
import app.i18n.Credits;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.PlayerEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TableController extends app.layout3.TableContext implements TableEventListener, SeatListener, HandEventListener, GameEventListener {
   /**
    * Receives every view update; seat indexes are converted with toViewSeatIndex before they are
    * passed here.
    */
   TableViewListener view3;
   private TableEventAdapter handler;
   private PileEventAdapter communityHandler;

   public TableController(TableViewListener view, TableContext context) {
      super(context);
      this.view3 = view;
      // The adapters are kept in fields so that unregisterListeners can remove the same instances
      // that were added.
      this.handler = new TableEventAdapter(this);
      this.communityHandler = new PileEventAdapter(this);
      this.setGameModel(context.getGameModel());
      this.registerListeners();
   }

   /**
    * Each registration added here needs a matching removal in unregisterListeners, or this
    * controller stays attached after the table closes.
    */
   private void registerListeners() {
      Table table = this.getTableState();
      table.getDeckState().addListener(this);
      table.addListener(this);
      table.addListener(this.handler);
      this.getTableContext().addListener(this);
      this.getTableContext().getPreferences().addListener(this.communityHandler);
   }

   public void unregisterListeners() {
      Table table = this.getTableState();
      table.getDeckState().removeListener(this);
      table.removeListener(this);
      table.removeListener(this.handler);
      this.getTableContext().removeListener(this);
      this.getTableContext().getPreferences().removeListener(this.communityHandler);
   }

   @Override
   public void reset() {
      this.view3.repositionCards(true);
      this.refreshAll();
      this.updateCommunityCards();
      this.updateActionsEnabled();
      this.view3.repositionCards(true);
   }

   @Override
   public boolean isActive() {
      return true;
   }

   public void onEvent(PlayerEvent event) {
      switch(event.getType()) {
      case CONNECTED:
         this.updateActionsEnabled();
         break;
      case PLAYER_SWAP_CARDS_LIST_CHANGED:
         this.updateSwapCards();
         break;
      case PLAYER_SWAP_CARDS_OPTION_CHANGED:
         this.updateSwapOption();
      }

   }

   public void onEvent(HandEvent event) {
      switch(event.getType()) {
      case COMMUNITY_CARDS_CHANGED:
         this.updateCommunityCards();
         break;
      case HAND_COMPLETE:
         this.onHandComplete();
         break;
      // Detaches from every source registered in the constructor, so no further table, hand or
      // preference events reach this controller.
      case CAN_ONLY_BE_CLOSED_STATUS:
         this.unregisterListeners();
      }

   }

   final void updateActionsEnabled() {
      // Passes the connection flag unchanged to onHiddenChanged.
      boolean connected = this.getPlayerState().isConnected();
      this.view3.onHiddenChanged(connected);
   }

   public void onStatesMerged(CardList cards) {
      this.showWinningHand(cards);
   }

   public void onSeatChanged(SeatIndex seat, Credits before, int amount, Credits after) {
   }

   public void onSeatUpdate(SeatIndex seat) {
   }

   public void onReset() {
   }

   private void updateSwapOption() {
      SeatIndex seat = this.getPlayerState().getSeatIndex();
      // A client without a seat has nothing to show, so both swap updates do nothing while the
      // seat is NONE.
      if (seat != SeatIndex.NONE) {
         boolean swapOption = this.getPlayerState().isSwapCardsOption();
         this.view3.onSwapOptionChanged(this.toViewSeatIndex(seat), swapOption);
      }

   }

   private void updateSwapCards() {
      SeatIndex seat = this.getPlayerState().getSeatIndex();
      if (seat != SeatIndex.NONE) {
         CardList playerCards = this.getPlayer().getCards();
         CardList swapCards = this.getPlayerState().getSwapCards();
         this.view3.onSwapCardsChanged(this.toViewSeatIndex(seat), playerCards, swapCards);
      }

   }

   private void updateCommunityCards() {
      CardList cards = this.getTableState().getCommunityCards();
      Hand hand = new Hand(cards);
      this.view3.onCommunityCards(hand);
   }

   private void onHandComplete() {
      this.view3.onReset();
      this.view3.repositionCards(true);
   }

   /**
    * Re-places the cards with animation before pushing the winning hand, and onHandComplete
    * re-places them at once again.
    */
   private void showWinningHand(CardList cards) {
      this.view3.repositionCards(false);
      this.view3.shadeNonWinningPocketCards(cards);
      this.view3.onBoardUpdate(cards);
      this.view3.raiseWinningPocketCards(cards);
   }

   /**
    * Looks up the player at the client's own seat index; both callers of this method first check
    * that the index is not NONE.
    */
   private Player getPlayer() {
      SeatIndex seat = this.getPlayerState().getSeatIndex();
      return this.getTableState().getSeat(seat).getPlayer();
   }

   private ClientInfo getPlayerState() {
      return this.getTableState().getDeckState();
   }

   public void onFocus(TableEventNotice notice) {
      // Only ROTATION_CHANGED notices are acted on, by running a full reset; other notices are
      // ignored.
      if (notice.getEvent() == TableEvent.ROTATION_CHANGED) {
         this.reset();
      }

   }

   private void refreshAll() {
      this.updateSeatCards();
      this.updateSwapOption();
      this.updateSwapCards();
   }

   /**
    * Seats with no cards are reported as cleared. cardCount ends as the size of the last non-empty
    * seat in SeatIndex order, or 0 if every seat is empty.
    */
   final void updateSeatCards() {
      Map seatCards = new HashMap();
      int cardCount = 0;

      for(SeatIndex seat : SeatIndex.values()) {
         CardList cards = this.getTableState().getSeat(seat).getPlayer().getCards();
         if (cards.isEmpty()) {
            this.view3.onPocketCardsCleared(this.toViewSeatIndex(seat));
         } else {
            seatCards.put(seat, cards);
            cardCount = cards.size();
         }
      }

      this.setSeatCards(seatCards, cardCount, 0);
   }

   final void setSeatCards(Map seatCards, int cardCount, int offset) {
      ViewSeatIndex position = this.getCurrentPosition();
      Map viewCards = new HashMap();

      // updateSeatCards passes only non-empty lists, and this check also keeps empty lists out of
      // the view map for any other caller.
      for(SeatIndex seat : (Set<SeatIndex>) seatCards.keySet()) {
         CardList cards = (CardList)seatCards.get(seat);
         ViewSeatIndex viewSeat = this.toViewSeatIndex(seat);
         if (!cards.isEmpty()) {
            // The view map is keyed by the integer index of the view seat, not by SeatIndex.
            viewCards.put(viewSeat.getIndex(), cards);
         }
      }

      this.view3.onSeatCardsUpdated(cardCount, offset, position, viewCards);
   }

   /**
    * Uses the dealer's view seat when the dealer is seated, and otherwise seat 0 mapped to its
    * view position.
    */
   private ViewSeatIndex getCurrentPosition() {
      SeatIndex dealer = this.getTableState().getDealerPosition();
      if (dealer.isSeated()) {
         return this.toViewSeatIndex(dealer);
      }
      return this.toViewSeatIndex(SeatIndex.ofIndex(0));
   }
}
