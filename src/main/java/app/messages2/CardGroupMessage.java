package app.messages2;

import app.card.CardList;
import java.util.ArrayList;
import java.util.List;

/**
 * A game message carrying two card lists, each matched by index to a list of Boolean flags.
 */
public class CardGroupMessage extends GameMessage {

    private CardList cards;

    private CardList otherCards;

    private List cardFlags;

    private List otherFlags;

    /**
     * With this and the next constructor, the card and flag lists stay null and the getters return
     * null.
     */
    public CardGroupMessage (String header, MessageStyle style) {
        super(header, style);
    }

    public CardGroupMessage (String header, String text, MessageStyle style) {
        super(header, text, style);
    }

    /**
     * Convenience constructor for message with pocket and community cards, without a header.
     */
    public CardGroupMessage (String text, MessageStyle style,
                             CardList pocketCards, CardList communityCards) {
        // The header is null here, so toString gives "null: " followed by the text.
        this(null, text, style, pocketCards, communityCards);
    }

    /**
     * Convenience constructor for message with pocket and community cards, all of them flagged.
     */
    public CardGroupMessage (String header, String text, MessageStyle style,
                             CardList pocketCards, CardList communityCards) {
        this(header, text, style);
        // Null card lists become empty lists, so after this constructor the getters never return
        // null.
        this.cards = (pocketCards == null) ? new CardList() : pocketCards;
        this.otherCards = (communityCards == null) ? new CardList() : communityCards;

        // Set flags for pocket cards
        this.cardFlags = new ArrayList();
        for (int i=0; i < this.cards.size(); i++) {
            this.cardFlags.add(Boolean.TRUE);
        }

        // Set flag for community cards.
        this.otherFlags = new ArrayList();
        for (int i=0; i < this.otherCards.size(); i++) {
            this.otherFlags.add(Boolean.TRUE);
        }
    }

    /**
     * Constructor for message with two sets of cards and a flag for each card.
     */
    public CardGroupMessage (String header, String text, MessageStyle style,
                             CardList cards, List cardFlags,
                             CardList otherCards, List otherFlags) {
        this(header, text, style);
        // The lists are stored as given; callers must supply one flag per card, in card order.
        this.cards = cards;
        this.cardFlags = cardFlags;
        this.otherCards = otherCards;
        this.otherFlags = otherFlags;
    }

    /**
     * @return Returns the cards.
     */
    public CardList getCards() {
        return this.cards;
    }

    /**
     * @return Returns the secondary set of cards.
     */
    public CardList getOtherCards() {
        return this.otherCards;
    }

    /**
     * Set true if the cards are to be emphasized.
     * @return Returns the cardFlags.
     */
    public List getCardFlags() {
        return this.cardFlags;
    }

    /**
     * Set true if the cards are to be emphasized.
     * @return Returns the otherFlags.
     */
    public List getOtherFlags() {
        return this.otherFlags;
    }

    /**
     * @see app.messages2.GameMessage#isEmphasized()
     */
    @Override
    public boolean isEmphasized() {
        // Every card group message reports itself as emphasized.
        return true;
    }
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return this.getSender() + ": " + this.getText();
    }
}
