package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.card.CardList;
import common.Assert;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

class PocketCardsMessage  implements MessageBuilder {

    /**
     * For formatting and translations.
     */
    private MessageProvider texts;


    /**
     * Constructor
     */
    PocketCardsMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord event) {
        // Fails fast when the record has no pocket cards or only an empty list, since buildMessage
        // reads them without a check.
        Assert.requireTrue(hasPocketCards(event), "Must have pocket cards to format them");
        return buildMessage(event);
    }

    /**
     * Helper to build a message given that the audit event includes pocket cards.
     */
    GameMessage buildMessage (AuditRecord event) {
        CardList pocketCards = (CardList) event.getValue(FieldKey.POCKET_CARDS);
        boolean dealing = ((Boolean) event.getValue(FieldKey.POCKET_CARDS_FLAG)).booleanValue();
        // DEALING and STREET must be present; both are unboxed and throw if null.
        int street = ((Integer) event.getValue(FieldKey.POCKET_CARDS_NUMBER)).intValue();

        Message textMessage = pocketCardsText(dealing, street);
        String text = textMessage.format();
        // Pocket cards go in the first list, all flagged; no community cards are attached.
        return new CardGroupMessage(text, MessageStyle.GAMEINFO_MESSAGE_STYLE, pocketCards, null);
    }

    /**
     * Helper - Determine which message to display for the given street.
     *
     * @param dealing whether of not cards are being dealt
     * @param street   the current street
     * @return the pocket cards message.
     */
    Message pocketCardsText (boolean dealing, int street) {
        // Streets 0 to 3 share one dealing text; 4 to 7 each have their own, with 7 using the
        // river text.
        switch (street) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            {
                if (dealing) {
                    return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_POCKET_AND_DOOR);
                }
            }
            // When not dealing, or for any street outside 0 to 7, control reaches the your-cards
            // text below.
            break;

            case 4 :
                if (dealing) {
                    return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_FOURTH_STREET);
                }
                break;
            case 5 :
                if (dealing) {
                    return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_FIFTH_STREET);
                }
                break;
            case 6 :
                if (dealing) {
                    return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_SIXTH_STREET);
                }
                break;
            case 7 :
                if (dealing) {
                    return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_DEALING_RIVER);
                }
                break;
            default : // Do Nothing
        }
        return texts.get(TranslationKey.TABLE_DEALER_MESSAGES_YOUR_CARDS);
    }

    /**
     * Helper, because audit records may not have value for this key.
     */
    boolean hasPocketCards (AuditRecord event) {
        // Checks the key first so an absent value never reaches the cast and the isEmpty call.
        if (!event.hasValue(FieldKey.POCKET_CARDS)) {
            return false;
        }

        CardList pocketCards = (CardList) event.getValue(FieldKey.POCKET_CARDS);
        return !pocketCards.isEmpty();
    }
}
