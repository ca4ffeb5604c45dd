/*
 * Maps client auto-action types to the numeric codes used in requests. INVALID maps to -1, the
 * nine recognised auto actions map to 0 through 8, and any other type throws.
 */
package app.requests;

import poker.action.ActionType;

class ActionCodeMapper {

    /**
     * Each branch matches exactly one constant, so their order does not matter; for example
     * AUTO_CALL_ANY gives 4. A null action throws NullPointerException at the first equals call.
     */
    int toActionCode(ActionType action) {

        if (action.equals(ActionType.INVALID)) {

            return -1;
        }
        if (action.equals(ActionType.AUTO_BET)) {

            return 5;
        }
        if (action.equals(ActionType.AUTO_BET_RAISE_ANY)) {

            return 8;
        }
        if (action.equals(ActionType.AUTO_CALL)) {

            return 2;
        }
        if (action.equals(ActionType.AUTO_CALL_ANY)) {

            return 4;
        }
        if (action.equals(ActionType.AUTO_CHECK)) {

            return 3;
        }
        if (action.equals(ActionType.AUTO_CHECK_FOLD)) {

            return 1;
        }
        if (action.equals(ActionType.AUTO_COMPLETE)) {

            return 6;
        }
        if (action.equals(ActionType.AUTO_FOLD)) {

            return 0;
        }
        if (action.equals(ActionType.AUTO_RAISE)) {

            return 7;
        }
        throw new RuntimeException("Unrecognized ActionType: " + action);
    }
}
