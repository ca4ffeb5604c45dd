/*
 * Holds the fixed row of pocket card views for one seat, sized by the game variant, with each view
 * paired to a SeatClickListener that controls whether it reacts to selection. Instances come only
 * from the two create factories. One sizes the row from the GameType and requires a non-null
 * change listener; the other always makes five cards and leaves the listener null. Callers then
 * reach views by index, toggle selectability, hide or reset every view together, and ask for the
 * views whose card is not in a given list.
 */
package app.table3;

import app.card.Card;
import app.tabs.buttons.ValueListener;
import common.Assert;
import game.rules.GameType;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class PocketCardsView {
   private CardView[] cards;
   private SeatClickListener[] cardWidgets;
   ValueListener listener;

   /**
    * Every view starts hidden and sized to the big card back; getCardBackSize loads the deck
    * images on its first call, and later calls reuse the cache.
    */
   private PocketCardsView(int count, DeckTypeCardImages images) {
      this.cards = new CardView[count];
      this.cardWidgets = new SeatClickListener[count];

      for(int index = 0; index < this.cards.length; ++index) {
         this.cards[index] = new CardView(images);
         this.cards[index].setVisible(false);
         Dimension size = images.getCardBackSize();
         this.cards[index].setCardSize(size);
         this.cardWidgets[index] = new SeatClickListener(this, this.cards[index]);
      }

   }

   /**
    * For example, OMAHA_HI gives four views, while a null listener makes setListener throw
    * IllegalArgumentException before any view is returned.
    */
   public static PocketCardsView create(GameType gameType, ValueListener listener, DeckTypeCardImages images) {
      int count = countForVariant(gameType);
      PocketCardsView view = new PocketCardsView(count, images);
      view.setListener(listener);
      return view;
   }

   public static PocketCardsView create(DeckTypeCardImages images) {
      return new PocketCardsView(5, images);
   }

   private void setListener(ValueListener listener) {
      if (listener == null) {
         throw new IllegalArgumentException("Cannot notify card change events to a null listener.");
      } else {
         this.listener = listener;
      }
   }

   public CardView getCard(int index) {
      // Only the upper bound is asserted; the index must also be non-negative for the array access
      // to succeed.
      Assert.requireTrue(index < this.cards.length, "Trying to access a pocket card that do not exist. Number of pocket cards: " + this.cards.length + ", trying to access card index: " + index);
      return this.cards[index];
   }

   public int getCardCount() {
      return this.cards.length;
   }

   /**
    * Unlike hide, this also calls reset on each view after hiding it.
    */
   public void reset() {
      CardView[] views = this.cards;
      int count = views.length;

      for(int index = 0; index < count; ++index) {
         CardView view = views[index];
         view.setVisible(false);
         view.reset();
      }

   }

   /**
    * Applies to every card at once; selectability cannot be set per card.
    */
   public void setSelectable(boolean selectable) {
      SeatClickListener[] widgets = this.cardWidgets;
      int count = widgets.length;

      for(int index = 0; index < count; ++index) {
         SeatClickListener widget = widgets[index];
         widget.setListening(selectable);
      }

   }

   /**
    * Keeps the views in their original order and drops any view whose card matches one of the
    * excluded cards; an empty excluded array returns every view.
    */
   public CardView[] getCardsExcluding(Card[] excluded) {
      List remaining = new ArrayList();
      CardView[] views = this.cards;
      int viewCount = views.length;

      for(int viewIndex = 0; viewIndex < viewCount; ++viewIndex) {
         CardView view = views[viewIndex];
         boolean matched = false;
         Card[] candidates = excluded;
         int candidateCount = excluded.length;

         for(int candidateIndex = 0; candidateIndex < candidateCount; ++candidateIndex) {
            Card candidate = candidates[candidateIndex];
            if (view.isCard(candidate)) {
               matched = true;
            }
         }

         if (!matched) {
            remaining.add(view);
         }
      }

      return (CardView[])remaining.toArray(new CardView[remaining.size()]);
   }

   /**
    * Draw uses 5, both stud variants use 7, both Omaha variants use 4, and every other game type
    * falls through to 2.
    */
   private static int countForVariant(GameType gameType) {
      switch(gameType) {
      case FIVE_CARD_DRAW:
         return 5;
      case SEVEN_CARD_STUD:
      case SEVEN_CARD_STUD_HI_LO:
         return 7;
      case OMAHA_HI:
      case OMAHA_HI_LO:
         return 4;
      default:
         return 2;
      }
   }

   public void repaintAll() {
      CardView[] views = this.cards;
      int count = views.length;

      for(int index = 0; index < count; ++index) {
         CardView view = views[index];
         view.repaint();
      }

   }

   public void hide() {
      this.setCardsVisible(false);
   }

   private void setCardsVisible(boolean visible) {
      CardView[] views = this.cards;
      int count = views.length;

      for(int index = 0; index < count; ++index) {
         CardView view = views[index];
         view.setVisible(visible);
      }

   }
}
