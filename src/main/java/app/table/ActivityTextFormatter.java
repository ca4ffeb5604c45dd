/*
 * Turns activity types and a few player states into display captions. Each caption is read from
 * the injected MessageProvider through lookupLabel, then formatted and, for most captions,
 * upper-cased. formatActivity compares the given activity against each known type in turn and
 * hands off to the matching caption method. It returns an empty string for the null activity and
 * throws for swaps and for any type it does not list.
 */
package app.table;

import app.activity.ActivityType;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * This class handles text generation for various activity labels.
 */
public class ActivityTextFormatter {

    /**
     * Source of every caption. No null check is made here, so a null provider only fails at the
     * first lookup.
     */
    private MessageProvider messages;

    public ActivityTextFormatter(MessageProvider messages) {

        this.messages = messages;
    }

    /**
     * Find correct caption for the specified activity.
     */
    public String formatActivity(ActivityType activity) {

        // Each check calls equals on the argument, so a null activity throws NullPointerException
        // here before any caption is looked up.
        if (activity.equals(ActivityType.ALL_IN_ACTIVITY)) {
            return formatAllIn();
        }
        if (activity.equals(ActivityType.ANTE_ACTIVITY)) {
            return formatAntes();
        }
        if (activity.equals(ActivityType.BLIND_ACTIVITY)) {
            return formatBlinds();
        }
        if (activity.equals(ActivityType.REFUSE_BLIND_ACTIVITY)) {
            return formatDeniesBlinds();
        }
        if (activity.equals(ActivityType.BRING_IN_ACTIVITY)) {
            return formatBringIn();
        }
        if (activity.equals(ActivityType.FOLD_ACTIVITY)) {
            return formatFold();
        }
        if (activity.equals(ActivityType.CHECK_ACTIVITY)) {
            return formatCheck();
        }
        if (activity.equals(ActivityType.CALL_ACTIVITY)) {
            return formatCall();
        }
        if (activity.equals(ActivityType.BET_ACTIVITY)) {
            return formatBet();
        }
        if (activity.equals(ActivityType.RAISE_ACTIVITY)) {
            return formatRaise();
        }
        if (activity.equals(ActivityType.SHOW_CARDS_ACTIVITY)) {
            return formatShowCards();
        }
        if (activity.equals(ActivityType.MUCK_CARDS_ACTIVITY)) {
            return formatMuckCards();
        }
        // Swaps never get a caption from this method; passing SWAP_ACTIVITY always throws instead
        // of returning text.
        if (activity.equals(ActivityType.SWAP_ACTIVITY)) {
            throw new RuntimeException("Please use the formatSwaps method");
        }
        if (activity.equals(ActivityType.STAND_ACTIVITY)) {
            return formatStand();
        }
        // The null activity gives a blank caption and needs no lookup, unlike an unlisted type,
        // which falls through to the exception below.
        if (activity.equals(ActivityType.NULL_ACTIVITY)) {
            return "";
        }

        // The message reports only the activity's class, not its value, so two unlisted constants
        // of the same type give the same text.
        throw new RuntimeException("Unknown player activity: " + activity.getClass());
    }

    public String formatShowCards() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_MUCK_SHOWS_CAPTION).format().toUpperCase();
    }

    /**
     * The low-hand label is the one looked-up caption here that keeps its original case.
     */
    public String formatLowHand() {

        return lookupLabel(TranslationKey.LOW_HAND_SHORT_LABEL).format();
    }

    public String formatMuckCards() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_MUCK_MUCK_CAPTION).format().toUpperCase();
    }

    /**
     * Format STAND label.
     */
    public String formatStand() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_STANDS_CAPTION).format().toUpperCase();
    }

    /**
     * The count is added as a parameter to the result of copy(), not to the message the provider
     * returned. For changes = 3 the parameter is "3", and the formatted text is upper-cased.
     */
    public String formatAuditChanges(int changes) {

        Message message = lookupLabel(TranslationKey.AUDIT_CHANGES_CARDS_SHORT).copy();
        message.addParam(java.lang.Integer.toString(changes));

        return message.format().toUpperCase();
    }

    public String formatAllIn() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_ALL_IN).format().toUpperCase();
    }

    public String formatAntes() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_ANTES).format().toUpperCase();
    }

    public String formatBlinds() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_BLINDS).format().toUpperCase();
    }

    public String formatDeniesBlinds() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_DENIES_BLINDS).format().toUpperCase();
    }

    public String formatBringIn() {

        return lookupLabel(TranslationKey.TABLE_DIALOG_BRINGS_IN).format().toUpperCase();
    }

    public String formatBet() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BET).format().toUpperCase();
    }

    public String formatCall() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_CALL).format().toUpperCase();
    }

    public String formatCheck() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_CHECK).format().toUpperCase();
    }

    public String formatFold() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_FOLD).format().toUpperCase();
    }

    public String formatRaise() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE).format().toUpperCase();
    }

    public String formatAway() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_PLAYERSTATES_AWAY).format().toUpperCase();
    }

    public String formatSittingOut() {

        return lookupLabel(TranslationKey.TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT).format().toUpperCase();
    }

    /**
     * Returns an empty caption without consulting the provider.
     */
    public String formatNone() {

        return "";
    }

    /**
     * Find a specified label
     */
    private Message lookupLabel(TranslationKey labelKey) {

        // Single lookup point for every caption; callers call format() on the Message it returns.
        return messages.get(labelKey);
    }
}
