/*
 * Renders a betting action from an audit record as a line attributed to the player. describeAction
 * picks the translated text and, for every kind but check, fills in the bet amount. styleFor picks
 * the style separately, from the action type alone. Either step throws RuntimeException for an
 * action type it does not handle.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.betting.ActivityType;
import app.betting.BettingAction;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * PLAYER_ACTION (AuditType)
 */
public class PlayerActionMessageBuilder implements MessageBuilder {

    private MessageProvider messages;

    public PlayerActionMessageBuilder(MessageProvider messages) {
        this.messages = messages;
    }

    /**
     * ACTION must hold a non-null BettingAction. Text and style are chosen separately from the
     * same action.
     */
    public GameMessage build(final AuditRecord record) {
        final BettingAction action = (BettingAction) record.getValue(FieldKey.ACTION);
        final String user = (String) record.getValue(FieldKey.PLAYER_NAME);
        final String text = describeAction(action);
        // Text is built first, so a non-all-in action of an unhandled type fails with "Not
        // implemented" before styleFor runs.
        final MessageStyle style = styleFor(action);
        return new GameMessage(user, text, style);
    }

    String describeAction(BettingAction action) {
        String text;
        // All-in is tested before the type, so an all-in raise or call gets the all-in text, while
        // its style still follows the raise or call type.
        if (action.isAllIn()) {
            text = appendAmount(messages.get(TranslationKey.PLAYER_ACTION_ALL_IN), action);
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_BET) {
            text = appendAmount(messages.get(TranslationKey.PLAYER_ACTION_BET), action);
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_CHECK) {
            text = messages.get(TranslationKey.PLAYER_ACTION_CHECK).format();
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_RAISE) {
            text = appendAmount(messages.get(TranslationKey.PLAYER_ACTION_RAISE), action);
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_CALL) {
            text = appendAmount(messages.get(TranslationKey.PLAYER_ACTION_CALL), action);
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_FOLD) {
            // Fold text also receives the bet amount parameter. Only check is formatted without
            // one.
            text = appendAmount(messages.get(TranslationKey.PLAYER_ACTION_FOLD), action);
        }
        else {
            throw new RuntimeException("Not implemented");
        }
        return text;
    }

    /**
     * Fills a copy of the provider's message with the action's bet amount description and formats
     * it.
     */
    private String appendAmount(final Message msg, final BettingAction action) {
        final Message message = msg.copy();
        message.addParam(action.describeBetAmount());
        return message.format();
    }

    /**
     * Fold gets the fold style, check the default style, call the call style, and both bet and
     * raise share the bet style.
     */
    private MessageStyle styleFor(final BettingAction action) {
        MessageStyle style;
        if (action.getActionType() == ActivityType.ACTIVITY_FOLD) {
            style = MessageStyle.PLAYER_FOLD_STYLE;
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_CHECK) {
            style = MessageStyle.DEFAULT_MESSAGE_STYLE;
        }
        else if (action.getActionType() == ActivityType.ACTIVITY_CALL) {
            style = MessageStyle.PLAYER_CALL_STYLE;
        }
        else if ((action.getActionType() == ActivityType.ACTIVITY_RAISE) || (action.getActionType() == ActivityType.ACTIVITY_BET)) {
            style = MessageStyle.PLAYER_BET_STYLE;
        }
        else {
            // This branch can fire even when describeAction accepted the action, for example an
            // all-in whose type is none of these five.
            throw new RuntimeException("Couldn't find text style for action type: " + action.getActionType());
        }
        return style;
    }
}
