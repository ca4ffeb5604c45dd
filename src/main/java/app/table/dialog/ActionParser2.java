/*
 * Maps a dialog button name to a BlindChoice. ACTION_LEFT gives POST_BLIND and ACTION_CENTER gives
 * WAIT_FOR_BIG_BLIND; the assertion limits input to those two names and ACTION_RIGHT.
 */
package app.table.dialog;

import common.Assert;

class ActionParser2 {

    private ActionParser2() {

    }

    public static BlindChoice parseAction(String actionName) {
        Assert.assertTrue(actionName.equals("ACTION_LEFT") || actionName.equals("ACTION_CENTER")
                || actionName.equals("ACTION_RIGHT"), "The requested action must be post blind, wait for big blind, or sit out.");
        // ACTION_RIGHT is the only remaining accepted name and falls through to SIT_OUT.
        return actionName.equals("ACTION_LEFT") ? BlindChoice.POST_BLIND : (actionName.equals("ACTION_CENTER") ? BlindChoice.WAIT_FOR_BIG_BLIND : BlindChoice.SIT_OUT);
    }
}
