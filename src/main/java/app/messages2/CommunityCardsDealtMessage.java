package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.card.CardList;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * Package Local class to construct massages for community cards being dealt.
 */
class CommunityCardsDealtMessage implements MessageBuilder {

    /**
     * For formatting and translatinos.
     */
    private MessageProvider texts;

    /**
     * Constructor
     */
    CommunityCardsDealtMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see MessageBuilder#build (AuditRecord)
     */
    public GameMessage build (AuditRecord event) {
        CardList communityCards = (CardList) event.getValue(FieldKey.COMMUNITY_CARDS);
        Message text = dealtStreetText(communityCards);
        // No header and no pocket cards; the null pocket list becomes an empty list, and every
        // community card is flagged.
        return new CardGroupMessage(text.format(),
                                    MessageStyle.GAMEINFO_MESSAGE_STYLE,
                                    null, communityCards);
    }


    /**
     * Helper - Determine which message should be generated given the number of community cards.
     *
     * @param communityCards - community cards announced
     * @return the appropriate message.
     */
    Message dealtStreetText (CardList communityCards) {
        Message message;
        int total = communityCards.size();
        // The card count picks the street: 3 is the flop, 4 the turn, 5 the river. A single card
        // also maps to the river text.
        switch (total) {
            case 3 : message = texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_FLOP).copy(); break;
            case 4 : message = texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_TURN).copy(); break;
            case 1 :
            case 5 : message = texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_RIVER).copy(); break;
            // Any other count, including 0 and 2, throws instead of returning a message.
            default :
                throw new RuntimeException("Cant reach here. Number of community cards = " + total);
        }
        return message;
    }
}
