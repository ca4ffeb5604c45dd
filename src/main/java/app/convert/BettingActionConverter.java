/*
 * Translates a protocol betting action code into an app BettingAction made of an activity type and
 * an all-in flag.
 */
package app.convert;

import app.betting.ActivityType;
import app.betting.BettingAction;

public class BettingActionConverter {
    
	public BettingAction convertBettingAction(poker.protocol.BettingAction bettingAction) {
	    switch (bettingAction.getValue()) {
	        case 0:     return new BettingAction(ActivityType.ACTIVITY_CHECK);
	        case 1:     return new BettingAction(ActivityType.ACTIVITY_CALL);
	        case 2:     return new BettingAction(ActivityType.ACTIVITY_FOLD);
	        case 3:     return new BettingAction(ActivityType.ACTIVITY_BET);
	        case 4:     return new BettingAction(ActivityType.ACTIVITY_RAISE);
	        // Codes 3 and 5 both yield a plain bet, so the two codes cannot be told apart after
	        // conversion.
	        case 5:     return new BettingAction(ActivityType.ACTIVITY_BET);
	        // Codes 6 to 9 are the all-in forms: 6 is an all-in call, 7 and 8 both give an all-in
	        // bet, and 9 an all-in raise.
	        case 6:     return new BettingAction(ActivityType.ACTIVITY_CALL, true /*isAllIn*/ );
	        case 7:     return new BettingAction(ActivityType.ACTIVITY_BET, true);
	        case 8:     return new BettingAction(ActivityType.ACTIVITY_BET, true);
	        case 9:     return new BettingAction(ActivityType.ACTIVITY_RAISE, true);
	        default:
	            // Codes outside 0 to 9 throw an unchecked RuntimeException.
	            throw new RuntimeException("Unknown T_BettingAction: " + bettingAction.getValue());
	    }  // end switch         
	}  // end convertBettingAction()

}
