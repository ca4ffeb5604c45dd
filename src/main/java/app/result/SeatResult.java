/*
 * Outcome of a seat reservation request, decoded from the protocol's numeric result code, with a
 * per-constant flag saying whether the request may be retried.
 */
package app.result;

import poker.protocol.ReserveSeatResult;

public enum SeatResult {
    UNDEFINED(false),
    SUCCESS(false),
    TRANSACTION_SYSTEM_ERROR(true),
    NOT_ENOUGH_CREDITS(true),
    NOT_ENOUGH_CREDITS_RATHOLER(true),
    NOT_AUTHORIZED_BY_MODERATOR(false),
    REFUSED_BY_WAITING_LIST(false),
    TOURNAMENT_IN_PROGRESS(false),
    SIT_AND_GO_IN_PROGRESS(false),
    SEAT_NOT_AVAILABLE(false),
    PLAYER_ALREADY_HAS_A_SEAT(false),
    INVALID_SEAT_NO(false),
    MAX_PLAYERS_REACHED(false),
    GAME_PAUSED(false),
    GAME_SHUTDOWN(false),
    VALIDATION_FAILURE(true),
    IP_VALIDATION_FAILURE(true),
    NOT_RM_ENABLED(true),
    NO_LONGER_VALID(false),
    UNKNOWN_ERROR(false);

    /**
     * True only for the transaction system error, both credit shortfalls, the two validation
     * failures and NOT_RM_ENABLED; every other constant, SUCCESS included, is false.
     */
    private final boolean retryable;

    SeatResult(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isSuccess() {
        return equals(SUCCESS);
    }

    public boolean isRetryable() {
        return retryable;
    }

    /**
     * Codes 0 to 18 follow declaration order after UNDEFINED. Any other value gives UNDEFINED,
     * which is neither a success nor retryable, so an unexpected code is treated as final.
     */
    public static SeatResult fromCode(ReserveSeatResult code) {
        switch (code.getValue()) {
            case 0:
                return SUCCESS;
            case 1:
                return TRANSACTION_SYSTEM_ERROR;
            case 2:
                return NOT_ENOUGH_CREDITS;
            case 3:
                return NOT_ENOUGH_CREDITS_RATHOLER;
            case 4:
                return NOT_AUTHORIZED_BY_MODERATOR;
            case 5:
                return REFUSED_BY_WAITING_LIST;
            case 6:
                return TOURNAMENT_IN_PROGRESS;
            case 7:
                return SIT_AND_GO_IN_PROGRESS;
            case 8:
                return SEAT_NOT_AVAILABLE;
            case 9:
                return PLAYER_ALREADY_HAS_A_SEAT;
            case 10:
                return INVALID_SEAT_NO;
            case 11:
                return MAX_PLAYERS_REACHED;
            case 12:
                return GAME_PAUSED;
            case 13:
                return GAME_SHUTDOWN;
            case 14:
                return VALIDATION_FAILURE;
            case 15:
                return IP_VALIDATION_FAILURE;
            case 16:
                return NOT_RM_ENABLED;
            case 17:
                return NO_LONGER_VALID;
            case 18:
                return UNKNOWN_ERROR;

            default:
                return UNDEFINED;
        }
    }
}
