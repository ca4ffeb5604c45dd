/*
 * Outcome of a chip reservation request, decoded from the protocol's numeric result code, with a
 * localized message attached to each constant. initMessages must run before getMessage, which
 * returns null until then. The messages live on the enum constants, so they are shared
 * application-wide and a later initMessages call replaces them. SUCCESS and SUCCESS_PENDING both
 * count as success.
 */
package app.result;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import poker.protocol.ReserveChipsResult;

public enum ReserveResult {
    SUCCESS,
    TRANSACTION_SYSTEM_ERROR,
    PROBLEM_RESERVING_AMOUNT,
    RESPONSE_TIMEOUT,
    AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP,
    AMOUNT_OUTSIDE_LIMITS,
    PLAYER_NOT_SEATED,
    PLAYER_SITTING_IN,
    HAS_PENDING_ACCOUNT_REQUEST,
    AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE,
    GAME_PAUSED,
    SUCCESS_PENDING,
    GAME_SHUTDOWN,
    SUPERVISOR_DENIED,
    AMOUNT_GREATER_THAN_SESSION_MAX,
    WITHDRAW_LIMIT_EXCEEDED;

    /**
     * Mutable state on an enum constant; it is set only through setMessage.
     */
    private Message callback;

    public void setMessage(Message message) {
        callback = message;
    }

    /**
     * Several failures share the generic reservation-failed text, the non-divisible and
     * zero-or-negative amounts share the invalid-input text, and both success constants use the
     * EMPTY_STRING_MESSAGE key.
     */
    public static void initMessages(MessageProvider provider) {
        SUCCESS.setMessage(provider.get(TranslationKey.EMPTY_STRING_MESSAGE));
        SUCCESS_PENDING.setMessage(provider.get(TranslationKey.EMPTY_STRING_MESSAGE));
        TRANSACTION_SYSTEM_ERROR.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        PROBLEM_RESERVING_AMOUNT.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        RESPONSE_TIMEOUT.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT));
        AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT));
        AMOUNT_OUTSIDE_LIMITS.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_OUTSIDE_LIMITS));
        PLAYER_NOT_SEATED.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        PLAYER_SITTING_IN.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        HAS_PENDING_ACCOUNT_REQUEST.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST));
        AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT));
        GAME_PAUSED.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        GAME_SHUTDOWN.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
        SUPERVISOR_DENIED.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED));
        AMOUNT_GREATER_THAN_SESSION_MAX.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED));
        WITHDRAW_LIMIT_EXCEEDED.setMessage(provider.get(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED));
    }

    /**
     * A pending reservation is treated as success alongside a completed one.
     */
    public boolean isSuccess() {
        return equals(SUCCESS) || equals(SUCCESS_PENDING);
    }

    public Message getMessage() {
        return callback;
    }

    /**
     * Codes do not follow declaration order: 6 gives AMOUNT_GREATER_THAN_SESSION_MAX and 12 gives
     * SUCCESS_PENDING, so new codes must be matched by value, not position. Unknown codes fall
     * back to PROBLEM_RESERVING_AMOUNT, a failure that has a message.
     */
    public static ReserveResult fromCode(ReserveChipsResult code) {
        switch (code.getValue()) {
            case 0:
                return SUCCESS;
            case 1:
                return TRANSACTION_SYSTEM_ERROR;
            case 2:
                return PROBLEM_RESERVING_AMOUNT;
            case 3:
                return RESPONSE_TIMEOUT;
            case 4:
                return AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP;
            case 5:
                return AMOUNT_OUTSIDE_LIMITS;
            case 6:
                return AMOUNT_GREATER_THAN_SESSION_MAX;
            case 7:
                return PLAYER_NOT_SEATED;
            case 8:
                return PLAYER_SITTING_IN;
            case 9:
                return HAS_PENDING_ACCOUNT_REQUEST;
            case 10:
                return AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE;
            case 11:
                return GAME_PAUSED;
            case 12:
                return SUCCESS_PENDING;
            case 13:
                return GAME_SHUTDOWN;
            case 14:
                return SUPERVISOR_DENIED;
            case 15:
                return WITHDRAW_LIMIT_EXCEEDED;
            default:
                return PROBLEM_RESERVING_AMOUNT;
        }
    }
}
