/*
 * Maps the integer value of an automatic in-turn option to the matching ActionType.
 */
package app.convert;

import poker.action.ActionType;
import poker.protocol.AutoInTurnOption;

/** 
 * Converts poker.protocol.AutoInTurnOption values to poker.action.ActionType values. 
 */
public class AutoOptionConverter {

    public ActionType convertAutoOption(AutoInTurnOption option) {
        // Only the option's integer value is examined, so a null option fails here with a
        // NullPointerException.
        int value = option.getValue();
        switch (value) {
            case 8: return ActionType.AUTO_BET_RAISE_ANY;
            case 2:  return ActionType.AUTO_CALL;
            case 4: return ActionType.AUTO_CALL_ANY;
            case 3: return ActionType.AUTO_CHECK;
            case 1: return ActionType.AUTO_CHECK_FOLD;
            case 6: return ActionType.AUTO_COMPLETE;
            case 0: return ActionType.AUTO_FOLD;
            case 5: return ActionType.AUTO_BET;
            case 7: return ActionType.AUTO_RAISE;
            // -1 is the only value that yields INVALID. Any value outside -1 to 8, such as 9,
            // throws IllegalArgumentException instead.
            case -1: return ActionType.INVALID;
            default:
                throw new IllegalArgumentException("Unknown auto option type: " + value);
        }
    }  // end convertAutoOption()
    
    
}
