/*
 * Looks up card images by name in the map held by a DeckTypeCardImages source and returns them
 * with a position and, optionally, a scale. A face-up card maps to a key built from its suit and
 * rank, and a face-down card maps to a fixed back image. Each face-up lookup also stores the
 * image's BufferedImage, keyed by card, in either the small-image map or the full-size map.
 */
package app.table3;

import app.card.Card;
import app.gfx.ImageElement;
import app.gfx.Point2;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class CardImageCache {

    private DeckTypeCardImages imageSource;

    private HashMap smallCardImages;
    private HashMap cardImages;

    public CardImageCache(DeckTypeCardImages imageSource) {
        this.imageSource = imageSource;
        this.smallCardImages = new HashMap();
        this.cardImages = new HashMap();
    }

    public ImageElement getCardImage(Card card, Point2 position, float scale) {
        return getCard(card).withPosition(position).withScale(scale);
    }

    public ImageElement getCardImage(Card card, Point2 position) {
        return getCard(card).withPosition(position);
    }

    public BufferedImage getSmallCardImage(Card card) {
        return getSmallCard(card).getImage();
    }

    private ImageElement getCard(Card card) {
        return loadCardImage(card, "card_", false);
    }

    private ImageElement getSmallCard(Card card) {
        if(!card.isVisible()) return getImage("card_back_small");
        return loadCardImage(card, "small_card_", true);
    }

    private HashMap getImageCache() {
        return imageSource.getCards();
    }

    protected ImageElement getImage (String name){
        return (ImageElement) getImageCache().get(name);
    }

    /**
     * Small and full-size lookups share this path: name is the key prefix and withSaved picks
     * which map stores the result. A face-down card returns the big back image and stores nothing.
     */
    private ImageElement loadCardImage(Card card, String name, boolean withSaved) {
        if(!card.isVisible()) return getImage("card_back_big");

        int rank = card.getRank().getOrder();
        int suit = card.getSuit().getIndex();

        assert rank >= 0 && rank <= 12 : "Invalid rank of card";
        assert suit >= 0 && suit <= 3 : "Invalid suit of card.";

        // Each suit takes thirteen slots, so suit 2 and rank 5 give 31 and the key becomes
        // "card_31" or "small_card_31".
        int pos = (suit * 13) + rank;

        ImageElement cardElement = getImage(name + pos);
        if(withSaved) {
            smallCardImages.put(card, cardElement.getImage());
        } else {
            cardImages.put(card, cardElement.getImage());
        }
        return cardElement;
    }

}
