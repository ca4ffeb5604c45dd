/*
 * Builds the message for a player showing cards. It picks a translated text from the showdown
 * flag, the game type and the high or low flag, appends any hand description, and returns a
 * CardGroupMessage holding the pocket and community cards. Before showdown every card is flagged
 * TRUE. At showdown each card is flagged TRUE only if it is among the shown cards.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.card.CardList;
import app.card.HandDescription;
import java.util.ArrayList;
import java.util.List;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import game.rules.GameType;

public class ShowCardsMessage implements MessageBuilder {

    private MessageProvider texts;

    public ShowCardsMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        CardList pocketCards = (CardList) auditRecord.getValue(FieldKey.POCKET_CARDS);
        CardList communityCards = (CardList) auditRecord.getValue(FieldKey.COMMUNITY_CARDS);
        CardList revealedCards = (CardList) auditRecord.getValue(FieldKey.SHOWN_CARDS);
        HandDescription handDescription = (HandDescription) auditRecord.getValue(FieldKey.HAND_DESCRIPTION);
        // SHOWDOWN_SPLIT and HIGH_CARDS are both unboxed on every call. A null value throws
        // NullPointerException, even though HIGH_CARDS only affects the two hi-lo game types.
        boolean atShowdown = ((Boolean) auditRecord.getValue(FieldKey.SHOWDOWN_SPLIT)).booleanValue();
        GameType gameType = (GameType) auditRecord.getValue(FieldKey.GAME_STATE);
        boolean showingHigh = ((Boolean) auditRecord.getValue(FieldKey.HIGH_CARDS)).booleanValue();

        // These intersections are only consulted in the showdown branch, where they decide which
        // cards get a TRUE flag.
        CardList showingPocketCards = revealedCards.intersect(pocketCards);
        CardList showingCommunityCards = revealedCards.intersect(communityCards);

        List pocketCardFlags = new ArrayList();
        List communityCardFlags = new ArrayList();
        Message textMessage;

        // Picks the show message for the situation
        if (atShowdown) {
            // Only OMAHA_HI_LO and SEVEN_CARD_STUD_HI_LO get a high or low variant of the show
            // text, chosen by HIGH_CARDS. Other game types at showdown use the plain show-cards
            // text.
            if (gameType.equals(GameType.OMAHA_HI_LO) ||
                gameType.equals(GameType.SEVEN_CARD_STUD_HI_LO)) {
                if (showingHigh) {
                    textMessage = texts.get(TranslationKey.PLAYER_SHOWS_HIGH_HAND).copy();
                } else {
                    textMessage = texts.get(TranslationKey.PLAYER_SHOWS_LOW_HAND).copy();
                }
            } else {
                textMessage = texts.get(TranslationKey.PLAYER_SHOWS_CARDS).copy();
            }
        } else {
            textMessage = texts.get(TranslationKey.PLAYER_SHOWS_POCKET_CARDS).copy();
        }

        String text = textMessage.format();

        // The hand description is optional. When present, it follows the chosen text after a
        // single space.
        if (handDescription != null) {
            text += " " + handDescription.toString();
        }

        // Outside showdown, the five-argument CardGroupMessage constructor flags every pocket and
        // community card TRUE.
        if (!atShowdown) {
            return new CardGroupMessage(playerName,
                                        text,
                                        MessageStyle.GAMEINFO_MESSAGE_STYLE,
                                        pocketCards,
                                        communityCards);
        } else {

            // At showdown, flag the cards that are shown
            for (int i=0; i < pocketCards.size(); i++) {
                // The flag lists line up index by index with the card lists. Pocket cards [A, K]
                // with only A shown give flags [TRUE, FALSE].
                if (showingPocketCards.contains(pocketCards.get(i))) {
                    pocketCardFlags.add(Boolean.TRUE);
                } else {
                    pocketCardFlags.add(Boolean.FALSE);
                }
            }
            // The same rule applies to community cards. Five board cards with two of them shown
            // give two TRUE flags, at those cards' positions.
            for (int i=0; i < communityCards.size(); i++) {
                if (showingCommunityCards.contains(communityCards.get(i))) {
                    communityCardFlags.add(Boolean.TRUE);
                } else {
                    communityCardFlags.add(Boolean.FALSE);
                }
            }

            return new CardGroupMessage(playerName,
                    text,
                    MessageStyle.GAMEINFO_MESSAGE_STYLE,
                    pocketCards,
                    pocketCardFlags,
                    communityCards,
                    communityCardFlags);
        }
    }
}
