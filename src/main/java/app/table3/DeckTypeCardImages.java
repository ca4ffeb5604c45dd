/*
 * Caches the card face and card back images for the deck type chosen in user preferences and
 * rebuilds them when that choice changes. The constructor records the current deck type and
 * registers with the preferences. getCards loads the image map on first use and returns the cached
 * map after that. onDeckTypeChanged drops the cache and calls reset on every registered
 * TableResettable, so whatever they next read from getCards is built from the new deck's sheets.
 */
package app.table3;

import app.gfx.ImageElement;
import app.graphics.GeometryConverter;
import app.log.Logger2;
import app.preferences.DeckType;
import app.preferences.NullPreferenceListener;
import app.preferences.UserPreferences;
import definitions.ConfigDefinitions;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeckTypeCardImages extends NullPreferenceListener {
   /**
    * Keyed by image name; null means not loaded yet, and it is set back to null whenever the deck
    * type changes.
    */
   private HashMap cardImages;
   private DeckType source;
   private ConfigDefinitions resources;
   private GeometryConverter imageLoader;
   /**
    * A LinkedHashSet, so listeners are reset in the order they were added, and adding the same one
    * twice keeps a single entry.
    */
   private Set listeners;

   public DeckTypeCardImages(UserPreferences preferences, ConfigDefinitions resources, GeometryConverter imageLoader) {
      this.source = preferences.getDeckType();
      this.resources = resources;
      this.imageLoader = imageLoader;
      this.listeners = new LinkedHashSet();
      preferences.addListener(this);
   }

   public void addListener(TableResettable listener) {
      this.listeners.add(listener);
   }

   public void removeListener(TableResettable listener) {
      this.listeners.remove(listener);
      if (Logger2.isDebugEnabled(this)) {
         Logger2.getInstance().debug(this, "Removing a DeckTypeChangeListener, remaining: " + this.listeners.size());
      }

   }

   public HashMap getCards() {
      if (!this.hasCards()) {
         this.loadCards();
      }

      return this.cardImages;
   }

   /**
    * Goes through getCards, so calling this also loads the images when the cache is empty.
    */
   public Dimension getCardBackSize() {
      Image image = ((ImageElement)this.getCards().get("card_back_big")).getImage();
      return new Dimension(image.getWidth(null), image.getHeight(null));
   }

   @Override
   public void onDeckTypeChanged(DeckType deckType) {
      // The cache is cleared before listeners are reset, so a listener that reads cards during
      // reset gets the new deck rather than the old map.
      this.source = deckType;
      this.clearCards();
      this.notifyListeners();
   }

   private boolean hasCards() {
      return this.cardImages != null;
   }

   private void clearCards() {
      this.cardImages = null;
   }

   private void loadCards() {
      // Four-colour decks use their own small and big face sheets; buildCardMap takes the card
      // backs from the same resources for either deck type.
      if (this.source.isFourColor()) {
         this.cardImages = this.buildCardMap(this.resources.tableDefs.cards.fourColorDeckSmall.image, this.resources.tableDefs.cards.fourColorDeckBig.image);
      } else {
         this.cardImages = this.buildCardMap(this.resources.tableDefs.cards.cardDeckSmall.image, this.resources.tableDefs.cards.cardDeckBig.image);
      }

   }

   private HashMap buildCardMap(BufferedImage smallSheet, BufferedImage bigSheet) {
      HashMap cards = new HashMap();
      ImageElement[] smallCards = this.imageLoader.splitImage(smallSheet, 4, 13);
      ImageElement[] bigCards = this.imageLoader.splitImage(bigSheet, 4, 13);

      // Fills 52 entries of each size. For example, suit 2 and rank 5 give index 2 * 13 + 5 = 31,
      // stored as card_31 from the big sheet and small_card_31 from the small sheet.
      for(int suit = 0; suit < 4; ++suit) {
         for(int rank = 0; rank < 13; ++rank) {
            cards.put("card_" + cardIndex(suit, rank), bigCards[cardIndex(suit, rank)]);
            cards.put("small_card_" + cardIndex(suit, rank), smallCards[cardIndex(suit, rank)]);
         }
      }

      cards.put("card_back_small", this.imageLoader.toModelBox(this.resources.tableDefs.cards.cardBackSmall));
      cards.put("card_back_big", this.imageLoader.toModelBox(this.resources.tableDefs.cards.cardBackBig));
      return cards;
   }

   private void notifyListeners() {
      for (TableResettable listener : (Set<TableResettable>) this.listeners) {
         listener.reset();
      }

   }

   // Position of a card in a sheet of 4 rows by 13 columns.
   private static int cardIndex(int suit, int rank) {
      return suit * 13 + rank;
   }
}
