/*
 * Names the four spans a periodic self limit can cover and turns each one into its translated info
 * text.
 */
package app.limit;

import lingo.MessageProvider;
import lingo.TranslationKey;

public enum LimitPeriod {

    DAILY, WEEKLY, MONTHLY, YEARLY;

    /**
     * Each constant picks its own translation key and formats it with no arguments. A null period
     * makes the switch throw NullPointerException before any case runs.
     */
    public static String getDisplayText(LimitPeriod period, MessageProvider provider) {

        switch (period) {

            case DAILY:

                return provider.get(TranslationKey.PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_DAY).format();

            case WEEKLY:

                return provider.get(TranslationKey.PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_WEEK).format();

            case MONTHLY:

                return provider.get(TranslationKey.PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_MONTH).format();

            case YEARLY:

                return provider.get(TranslationKey.PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_YEAR).format();

            default:

                return "";
        }
    }
}
