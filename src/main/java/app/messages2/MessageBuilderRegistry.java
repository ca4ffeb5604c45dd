/*
 * Dispatches audit records to the builder registered for their AuditType. The constructor fills a
 * map with one builder per type, and every builder that takes a MessageProvider gets the same one.
 * build looks up the record's type and delegates to that builder. Types without an entry fall back
 * to a shared builder that returns an empty default-style message, so an unregistered type still
 * yields a GameMessage rather than an exception.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.AuditType;
import java.util.HashMap;
import java.util.Map;
import lingo.MessageProvider;

public class MessageBuilderRegistry {

    /**
     * Raw map from AuditType to MessageBuilder. It is written only in the constructor and read by
     * builderFor.
     */
    private Map builders = new HashMap();

    /**
     * Each put replaces any earlier entry for the same key, so if a type were registered twice,
     * the later builder would win.
     */
    public MessageBuilderRegistry(MessageProvider messages) {
        builders.put(AuditType.STARTING_HAND, new StartingHandMessageBuilder(messages));
        builders.put(AuditType.SHUFFLING_CARDS, new ShufflingCardsMessage(messages));
        builders.put(AuditType.DEALT_COMMUNITY_CARDS, new CommunityCardsDealtMessage(messages));
        builders.put(AuditType.DEALT_POCKET_CARDS, new PocketCardsMessage(messages));
        builders.put(AuditType.CLIENT_CHANGE_TABLE, new TableMoveMessage(messages));
        builders.put(AuditType.TOUR_FINISHED, new TourFinishedMessage(messages));
        builders.put(AuditType.TOUR_LEVEL_UP, new TourLevelUpMessageBuilder(messages));
        builders.put(AuditType.TOUR_BREAK_END, new SolriNixEndMessage(messages));
        builders.put(AuditType.TOUR_BREAK_START, new SolriNixStartMessage(messages));
        builders.put(AuditType.TOUR_PLAYER_ELIMINATED, new PlayerEliminatedMessage(messages));
        builders.put(AuditType.UNCALLED_BET, new UncalledBetMessageBuilder(messages));
        builders.put(AuditType.HAND_RESULT, new HandResultMessageBuilder(messages));

		    builders.put(AuditType.PLAYER_ACTION, new PlayerActionMessageBuilder(messages));

        builders.put(AuditType.PLAYER_BLINDS, new BlindMessage(messages));
        builders.put(AuditType.PLAYER_DEAD_BLIND, new DeadBlindMessage(messages));
        builders.put(AuditType.PLAYER_DENIED_BLINDS, new TableDeniesBlindsMessageBuilder(messages));
        builders.put(AuditType.PLAYER_ANTE, new AnteMessage(messages));
        builders.put(AuditType.PLAYER_BRING_IN, new BringInMessage(messages));
		    builders.put(AuditType.PLAYER_MUCKS, new PlayerMucksMessage(messages));

        // The high-card and low-card show types each get their own ShowCardsMessage instance,
        // built from the same provider.
        builders.put(AuditType.PLAYER_SHOWS_HIGH_CARDS_AT_END_OF_ROUND, new ShowCardsMessage(messages));
        builders.put(AuditType.PLAYER_SHOWS_LOW_CARDS_AT_END_OF_ROUND, new ShowCardsMessage(messages));

        builders.put(AuditType.PLAYER_MOVED_TO_TABLE, new PlayerMovedToTableMessage(messages));
        builders.put(AuditType.PLAYER_MOVES_FROM_TABLE, new PlayerMovesFromTableMessageBuilder(messages));
        builders.put(AuditType.REBUY_PERFORMED, new RebuyPerformedMessage(messages));
        builders.put(AuditType.REBUY_PERIOD_ENDED, new RebuyPeriodEndedMessage(messages));
        builders.put(AuditType.ADDON_PERFORMED, new AddonPerformedMessageBuilder(messages));
        builders.put(AuditType.PAUSES_FOR_REBUY, new PauseForRebuyMessageBuilder(messages));
        builders.put(AuditType.PLAYER_CHANGED_CARDS, new StandCardsMessage(messages));
        builders.put(AuditType.CLIENT_CHANGED_CARDS, new AuditDealingMessageBuilder(messages));
        builders.put(AuditType.ADDON_PERIOD_STARTS, new AddonPeriodStartsMessageBuilder(messages));
        builders.put(AuditType.ADDON_PERIOD_ENDED, new AddonPeriodEndedMessageBuilder(messages));
        builders.put(AuditType.ADDON_PERIOD_IS_COMING_UP, new AddonPeriodComingUpMessageBuilder(messages));
        builders.put(AuditType.BREAK_IS_COMING_UP, new BreakComingUpMessageBuilder(messages));
        builders.put(AuditType.RESERVED_CHIPS, new AddedChipsMessage(messages));
				builders.put(AuditType.HAND_BY_HAND_STARTED, new HandByHandStartedMessageBuilder(messages));
				builders.put(AuditType.HAND_BY_HAND_PLAY, new WaitingForHandMessage(messages));
				// These three builders take no MessageProvider. The generic player action passes
				// ACTION_TEXT through untranslated, and the two generic message types differ only
				// in the fixed style they apply to the MESSAGE value.
				builders.put(AuditType.GENERIC_PLAYER_ACTION, new GenericPlayerActionMessageBuilder());
				builders.put(AuditType.GENERIC_MESSAGE, new FixedStyleMessageBuilder(MessageStyle.GAMEINFO_MESSAGE_STYLE));
				builders.put(AuditType.GENERIC_CLIENT_MESSAGE, new FixedStyleMessageBuilder(MessageStyle.CLIENT_INFO_STYLE));
    }

    /**
     * A null record throws NullPointerException on getType. Any exception the chosen builder
     * throws reaches the caller unchanged.
     */
    public GameMessage build(AuditRecord audit) {
        MessageBuilder builder = builderFor(audit.getType());
        return builder.build(audit);
    }

    /**
     * A null type finds no entry, since HashMap allows null keys, so it also gets the fallback
     * builder.
     */
    MessageBuilder builderFor(AuditType type) {
        MessageBuilder builder = (MessageBuilder) builders.get(type);
        if (builder == null) {
            builder = NullMessageBuilder.INSTANCE;
        }
        return builder;
    }
}
