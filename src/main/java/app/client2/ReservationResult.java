package app.client2;

import poker.protocol.SitDownResult;

/**
 * Outcome of a seat reservation, decoded from a SitDownResult code.
 */
public enum ReservationResult {
    SUCCESS,
    /** You are not seated at the table */
    PLAYER_NOT_SEATED,
    /** problem reserving the amount */
    PROBLEM_RESERVING_AMOUNT,
    /** transaction system error */
    TRANSACTION_SYSTEM_ERROR,
    /** amount is not divisible by the smallest chip */
    AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP,
    /** amount is outside the game limits */
    AMOUNT_OUTSIDE_LIMITS,
    /** amount is greater than the session maximum */
    AMOUNT_GREATER_THAN_SESSION_MAX,
    /** Response timeout */
    RESPONSE_TIMEOUT,
    /** an account request is pending */
    ACCOUNT_REQUEST_PENDING,
    /** no reservation was created; also returned for unknown codes */
    NO_SEAT_RESERVED,
    /** this game is paused */
    GAME_PAUSED,
    /** this game has shut down */
    GAME_SHUTDOWN,
    /** the supervisor denied the request */
    SUPERVISOR_DENIED,
    /** the requested amount exceeds the withdraw limit */
    WITHDRAW_LIMIT_EXCEEDED;

    /**
     * Only SUCCESS counts; every other constant is a failure.
     */
    public boolean isSuccess() {
        return equals(SUCCESS);
    }

    /**
     * Codes 0 to 13 map to the constants in declaration order. The mapping is explicit, so
     * reordering the constants does not change it, and an unknown code never throws.
     */
    public static ReservationResult fromCode(SitDownResult result) {
        switch(result.getValue())
        {
		case 0:
			return SUCCESS;

		case 1:
			return PLAYER_NOT_SEATED;
			
		case 2:
			return PROBLEM_RESERVING_AMOUNT;	
			
		case 3:
			return TRANSACTION_SYSTEM_ERROR;	
			
		case 4:
			return AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP;	
			
		case 5:
			return AMOUNT_OUTSIDE_LIMITS;	
		
		case 6:
			return AMOUNT_GREATER_THAN_SESSION_MAX;
			
		case 7:
			return RESPONSE_TIMEOUT;
					
		case 8:
			return ACCOUNT_REQUEST_PENDING;
			
		case 9:
			return NO_SEAT_RESERVED;
					
		case 10:
			return GAME_PAUSED;
					
		case 11:
			return GAME_SHUTDOWN;
					
		case 12:
			return SUPERVISOR_DENIED;
					
		case 13:
			return WITHDRAW_LIMIT_EXCEEDED;
		
		default:
			return NO_SEAT_RESERVED;
        }
    }
}
