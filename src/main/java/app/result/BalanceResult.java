/*
 * Client-side outcome of a chip balance request, decoded from the protocol's numeric result code.
 */
package app.result;

import poker.protocol.ReserveChipsOptionsResult;

public enum BalanceResult {
    UNDEFINED,
    SUCCESS,
    TRANSACTION_SYSTEM_ERROR,
    PROBLEM_GETTING_BALANCE,
    RESPONSE_TIMEOUT,
    PLAYER_NOT_SEATED,
    HAS_PENDING_ACCOUNT_REQUEST,
    NOT_ENOUGH_CREDITS,
    NOT_ENOUGH_CREDITS_SESSION,
    EXCEEDS_MAX,
    GAME_PAUSED,
    GAME_SHUTDOWN;

    /**
     * Only SUCCESS counts; UNDEFINED and every error constant count as failure.
     */
    public boolean isSuccess() {
        return equals(SUCCESS);
    }

    /**
     * Codes 0 to 10 map to the constants in declaration order after UNDEFINED; any other value,
     * such as 11 or a negative number, yields UNDEFINED, which callers see as a failure.
     */
    public static BalanceResult fromCode(ReserveChipsOptionsResult code) {
        switch (code.getValue()) {
            case 0:
                return SUCCESS;
            case 1:
                return TRANSACTION_SYSTEM_ERROR;
            case 2:
                return PROBLEM_GETTING_BALANCE;
            case 3:
                return RESPONSE_TIMEOUT;
            case 4:
                return PLAYER_NOT_SEATED;
            case 5:
                return HAS_PENDING_ACCOUNT_REQUEST;
            case 6:
                return NOT_ENOUGH_CREDITS;
            case 7:
                return NOT_ENOUGH_CREDITS_SESSION;
            case 8:
                return EXCEEDS_MAX;
            case 9:
                return GAME_PAUSED;
            case 10:
                return GAME_SHUTDOWN;
            default:
                return UNDEFINED;
        }
    }

}
