package table.chips;

import app.card.Card;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.table3.CardView;
import app.table3.PocketCardsView;
import app.view.Locatable;

import java.awt.Point;

/**
 * Holds chip and stack positions for the seats.
 * 
 */
public class ChipStackPositions {

   /**
    * The index of the first card that updateSeats has not yet shown.
    */
   private int startIndex = 0;
   private Locatable potView;
   private ClassificationPosition[] chipOffsets;
   private ClassificationScale[] stackOffsets;
   private double scale;

   /**
    * Create an instance.
    * 
    * @param potPositionProvider Provides the position of the pot.
    * @param chipPositionGenerator Generates positions for chips.
    * @param stackOffsets Offsets for betting stacks, for players.
    */
   public ChipStackPositions(Locatable potPositionProvider,
         ClassificationPosition[] chipPositionGenerator, ClassificationScale[] stackOffsets, double scale) {
      this.potView = potPositionProvider;
      this.chipOffsets = chipPositionGenerator;
      this.stackOffsets = stackOffsets;
      this.scale = scale;
   }

   public Point getPotPosition() {
      return potView.position();
   }


   /**
    * Get a chip position, for a given seat.
    * 
    * @param seat Player's seat number.
    * @return The position to use.
    */
   public Point getChipPosition(int seat) {
      // seat must be a valid index into chipOffsets. The offset is scaled by the current scale.
      return chipOffsets[seat].positionAt(scale);
   }

   /**
    * Get a stack scale.
    * 
    * @return A stack scale.
    */
   public double getStackScale(int seat) {
      return stackOffsets[seat].scaleAt(scale);
   }

   /**
    * Update all seat information.
    * 
    * @param cards Cards to show.
    * @param pocketCards Views that show the cards.
    * @return The previous start index.
    */
   public int updateSeats(Card[] cards, PocketCardsView pocketCards) {
      // Only cards from startIndex onward are reset. Earlier views keep their state, and the old
      // index is returned so the caller knows where the new cards begin. For example, with
      // startIndex 2 and 5 cards, views 2–4 are set and 2 is returned.
      int index = startIndex;

      // Show the cards from the start index on
      for (int i = startIndex; i < cards.length; i++) {
         Card card = cards[i];
         CardView chipView = pocketCards.getCard(i);
         chipView.setCard(card);
         chipView.setVisible(true);
         chipView.setOpacity(0);
         chipView.setShade(0);
      }

      // Hide any additional cards
      for (int i = cards.length; i < pocketCards.getCardCount(); i++) {
         CardView cardGui = pocketCards.getCard(i);

         cardGui.setCard(Card.EMPTY_CARD);
         cardGui.setOpacity(0);
         cardGui.setVisible(false);
         cardGui.setShade(0);
      }

      // The next call starts after these cards. If that call passes a shorter array, nothing new
      // is shown, but views past its length are still hidden.
      startIndex = cards.length;
      return index;
   }

   /**
    * Set new scale.
    * 
    * @param scale Scale to set.
    */
   public void setScale(double scale) {
      this.scale = scale;
   }

}
