/*
 * Parses the time-left values from a settings-change callback and posts limit events on the
 * EventBus. A SessionTimeLimit is posted when the session value is present, and a
 * PeriodicTimeLimit when the periodic value is present. Both values are parsed before anything is
 * posted, so a parse failure sends neither event.
 */
package app.limit;

import messaging.BaseEvent;
import messaging.EventBus;
import app.game.LoginListener;
import app.log.Logger2;
import java.util.Map;

public class LimitUpdateHandler implements LoginListener {

    private EventBus sender;
    private Logger2 logger;

    public LimitUpdateHandler(EventBus sender, Logger2 logger) {

        this.sender = sender;
        this.logger = logger;
    }

    /**
     * Only the parameters map is used; the error arguments are ignored. The raw values are logged
     * before parsing, so they still appear in the log when parsing throws.
     */
    public void onSettingsChanged(int error, String errString, long internalError, Map parameters) {

        logger.debug(this, String.format("Session limit: %s, Periodic limit: %s, Type: %s.",

                parameters.get("SESSION_TIME_LEFT"),
                parameters.get("PERIODIC_TIME_LEFT"),
                parameters.get("PERIODIC_TYPE")));

        // -1 is the "absent" sentinel, so a value sent as the string "-1" also suppresses its
        // event.
        long sessionTime = parseLongValue("SESSION_TIME_LEFT", parameters, -1);
        long periodTime = parseLongValue("PERIODIC_TIME_LEFT", parameters, -1);
        // The period is computed even when no periodic event will be sent; a missing type becomes
        // "" and then DAILY.
        LimitPeriod period = parsePeriod(parseStringValue("PERIODIC_TYPE", parameters, ""));

        if (sessionTime != -1) {

            send(new SessionTimeLimit(sessionTime));
        }

        if (periodTime != -1) {

            send(new PeriodicTimeLimit(periodTime, period));
        }
    }

    /**
     * Values must be Strings. A non-String value throws ClassCastException, and text such as "12s"
     * throws NumberFormatException out of onSettingsChanged.
     */
    private long parseLongValue(String key, Map map, long defaultValue) {

        String value = (String) map.get(key);

        if (value != null) {

            return Long.parseLong(value);
        }

        return defaultValue;
    }

    private String parseStringValue(String key, Map map, String defaultValue) {

        String value = (String) map.get(key);

        if (value != null) {

            return value;
        }

        return defaultValue;
    }

    /**
     * Matching is exact and case-sensitive. For example, "week" or "" falls through to DAILY.
     */
    private LimitPeriod parsePeriod(String value) {

        if ("DAY".equals(value)) {

            return LimitPeriod.DAILY;
        } else if ("WEEK".equals(value)) {

            return LimitPeriod.WEEKLY;
        } else if ("MONTH".equals(value)) {

            return LimitPeriod.MONTHLY;
        } else if ("YEAR".equals(value)) {

            return LimitPeriod.YEARLY;

        } else {

            return LimitPeriod.DAILY;
        }
    }

    private void send(BaseEvent event) {

        sender.post(event);
    }
}
