/*
 * Turns blind, ante and button state into display text by looking up keys in the given message
 * provider. Captions are formatted straight from the looked-up Message. Texts that take values
 * call copy() first, add their parameters to that copy in order, and then format it.
 */
package app.table.dialog;

import static lingo.TranslationKey.*;

import game.rules.BlindType;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * Wrapper around a locale-specific message provider,
 * which converts state information into localized text
 * for display in a dialog view.
 * <p>
 * Depends on the message provider given to the constructor.
 */
public class DialogTextProvider
{
    private MessageProvider messages;

    public DialogTextProvider(MessageProvider messages)
    {
        this.messages = messages;
    }

    public String getMessageFor(String amount, BlindType blind)
    {
        // PENALTY_BIG_SMALL_BLIND gets the dead-blind text with only the amount; every other type
        // gets the blinds text with the amount followed by the type's label.
        if (blind.equals(BlindType.PENALTY_BIG_SMALL_BLIND))
        {
            return formatDeadBlindMessage(amount);
        }
        else
            return formatBlindsMessage(amount, blind.getLabel());
    }

    private String formatBlindsMessage(String amount, String label)
    {
        // Parameters go onto the result of copy(), not onto the Message returned by lookup.
        Message format = lookup(TABLE_DIALOGS_BLINDS_TITLEBAR).copy();

        format.addParam(amount);
        format.addParam(label);

        return format.format();
    }

    private String formatDeadBlindMessage(String amount)
    {
        Message format = lookup(TABLE_DEALER_MESSAGES_DEAD_BLIND).copy();

        format.addParam(amount);

        return format.format();
    }

    public String formatAnteMessage(String ante)
    {
        Message format = lookup(TABLE_DEALER_MESSAGES_ANTE_DECISION).copy();

        format.addParam(ante);

        return format.format();
    }

    public String getYesCaption()
    {
        return lookup(DIALOG_YES_CAPTION).format();
    }

    /**
     * Uses the same key as getYesCaption, so both return the same text.
     */
    public String getYesButtonText()
    {
        return lookup(DIALOG_YES_CAPTION).format();
    }

    public String getIdleTitle()
    {
        return lookup(TABLE_ACTION_PANEL_IDLE).format();
    }

    public String getSitOutCaption()
    {
        return lookup(TABLE_DIALOG_SIT_OUT_CAPTION).format();
    }

    public String getWaitForBlindCaption()
    {
        return lookup(DIALOG_WAIT_FOR_BLIND_CAPTION).format();
    }

    public String getSitInCaption()
    {
        return lookup(TABLE_DIALOG_SIT_IN_CAPTION).format();
    }

    public String getLeaveTableCaption()
    {
        return lookup(TABLE_DIALOG_LEAVE_TABLE_CAPTION).format();
    }

    public String getOkCaption()
    {
        return lookup(DIALOG_OK_CAPTION).format();
    }

    /**
     * Every getter in this class goes through here, and it is public so callers can fetch a raw
     * Message.
     */
    public Message lookup(TranslationKey key)
    {
        return messages.get(key);
    }
}
