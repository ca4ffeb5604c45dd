/*
 * Maps a dialog button key to a blind choice: ACTION_LEFT posts the blind, ACTION_RIGHT sits out,
 * and Assert checks that no other key arrives.
 */
package app.table.dialog;

import common.Assert;

class ActionParser
{
	private ActionParser()
	{
		// not instantiable
	}
	
	public static BlindChoice2 parseAction(String actionKey)
	{
		boolean isPostAction = actionKey.equals("ACTION_LEFT");
		boolean isWaitAction = actionKey.equals("ACTION_RIGHT");
		
		Assert.assertTrue(isPostAction || isWaitAction, 
			"The requested action was neither post blind nor sit out.");
		
		
		return isPostAction ? BlindChoice2.POST_BLIND : BlindChoice2.SIT_OUT;
	}
	
}
